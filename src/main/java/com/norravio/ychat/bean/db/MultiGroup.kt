package com.norravio.ychat.bean.db

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 * Function:群聊 实体类
 */
class MultiGroup : LitePalSupport() , Serializable{
    /**
     * LitePal maps a field named id onto the table's generated id column, so it stays 0 until the
     * row is saved.
     */
    var id = 0L
    //群编号
    var groupCode = ""
    //群名称
    var groupName = ""
    //群logo
    var groupLogo = ""
    //群人数
    var memberCount = 0
    //群公告
    var notice = ""
    //创建者编码
    var createUserCode = ""
    //创建者名称
    var createUserName = ""
    //管理员用户编码
    var manageUserCode = ""
    //管理员用户名称
    var manageUserName = ""
    //创建时间
    var createDt = 0L
    //群员集合
    var multiGroupMemberList : List<MultiGroupMember>? = null
    //群备注
    var remark = ""
}
