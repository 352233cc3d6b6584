package com.norravio.ychat.bean.db

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 * Function:群成员 实体类
 */
class MultiGroupMember : LitePalSupport(), Serializable {
    //群编号
    var groupCode: String? = ""
    //群名称
    var groupName: String? = ""
    //用户编码
    var userCode: String? = ""
    //用户名称
    var userName: String? = ""
    //用户头像
    var userLogo: String? = ""
    //加入时间
    var joinDt = 0L
}
