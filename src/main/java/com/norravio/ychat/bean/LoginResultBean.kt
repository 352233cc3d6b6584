/*
 * Holds a login token and the user info, which may be null.
 */
package com.norravio.ychat.bean

class LoginResultBean {
    var token: String = ""
    var userInfo: UserInfoBean? = null
}
