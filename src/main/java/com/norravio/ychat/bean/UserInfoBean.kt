/*
 * Serializable user profile holding login, identity, contact, organisation, region, push and
 * device fields; strings default to empty, ids and times to zero.
 */
package com.norravio.ychat.bean

import java.io.Serializable

class UserInfoBean : Serializable {

    var loginName: String = ""
    var id: Long = 0
    var userCode: String = ""
    var logo: String = ""
    var name: String = ""
    var nickName: String = ""
    var familyName: String = ""
    var phone: String = ""
    var email: String = ""
    var sex: String = ""
    var organCode: String = ""
    var organName: String = ""
    var creator: String = ""
    var updator: String = ""
    /**
     * createTime and updateTime are plain Long values with no unit fixed here.
     */
    var createTime: Long = 0
    var updateTime: Long = 0
    var provinceCode: String = ""
    var cityCode: String = ""
    var areaCode: String = ""
    var pushSwitch: String = ""
    var ad: String = ""
    var isGroupMember = false
    var employeeType: String = ""
    var url: String = ""
    var source: String = ""
    var password: String = ""
    var oldPwd: String = ""
    var status: String = ""
    var mobileMac = ""
    var pcMac = ""
    var mobileInfo : String = ""
    var pcInfo : String = ""
    /**
     * Stays null until assigned, so readers must handle a missing list.
     */
    var list: ArrayList<String>? = null
}
