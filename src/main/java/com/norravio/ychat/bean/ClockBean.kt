/*
 * Serializable clock record of address, coordinates, image path and user logo, all strings
 * defaulting to empty.
 */
package com.norravio.ychat.bean

import com.norravio.ychat.util.UserInfoUtils
import java.io.Serializable

class ClockBean : Serializable {
    var clockAdress = ""
    var latitude = ""
    var longtitude = ""
    var clockImg = ""
    var userLogo = ""

    /**
     * Ignores this instance's fields and returns a new bean; the logo is read from UserInfoUtils
     * at call time.
     */
    fun generateBean(address : String , latitude : String, longitude : String, path: String):ClockBean{
        val myClockBean = ClockBean()
        myClockBean.clockAdress = address
        myClockBean.latitude = latitude
        myClockBean.longtitude = longitude
        myClockBean.clockImg = path
        myClockBean.userLogo = UserInfoUtils.getUserInfo().logo
        return myClockBean
    }
}
