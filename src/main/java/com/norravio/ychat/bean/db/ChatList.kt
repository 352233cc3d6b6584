package com.norravio.ychat.bean.db

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 * Function:聊天列表--实体类
 */
class ChatList: LitePalSupport(), Serializable{
    //用户编码
    var userCode = ""
    //用户名称
    var userName = ""
    //聊天对象编号
    var chatObjectCode = ""
    //聊天对象名称
    var chatObjectName = ""
    //聊天对象Logo
    var chatObjectLogo = ""
    //聊天对象类型
    var chatObjectType = ""
    //最新消息类型
    var lastMessageType = ""
    //最后消息内容
    var lastMessageContent = ""
    //最后消息事务Id
    var lastMessageTransactionId = ""
    //最后消息业务类型
    var lastMessageServiceType = ""
    //最后消息成员编号
    var lastMessageMemberCode = ""
    //最后消息成员名称
    var lastMessageMemberName = ""
    //最后一条消息发送时间
    var lastMessageSendTime = 0L
    //最后一条消息接收时间
    var lastMessageReceiveTime = 0L
    //消息未读条数
    var messageNoReadCount = 0
    //聊天对象状态
    var chatObjectStatus = ""
    //最后操作时间
    var lastOperTime = 0L
    //群管理员编码
    var groupManageUserCode = ""
    //群管理员名称
    var groupManageUserName = ""
    //群成员数量
    var groupMemberCount = ""
}
