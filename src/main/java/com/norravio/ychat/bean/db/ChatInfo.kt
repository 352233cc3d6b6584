package com.norravio.ychat.bean.db

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 * Function:聊天记录 实体类
 */
class ChatInfo : LitePalSupport(),Serializable{
    //用户编码
    var userCode = ""
    //用户名称
    var userName = ""
    //群聊成员数量
    var memberCount = 0
    //未读取条数
    var noReadCount = 0
    //已读取条数
    var readCount = 0
    //消息发送时间
    var sendTime = 0L
    //消息接收时间
    var receiveTime = 0L
    //消息事务Id
    var transactionId = ""
    //消息接收者编码
    var receiverCode = ""
    //消息接收者名称
    var receiverName = ""
    //消息接收者Logo
    var receiverLogo = ""
    //消息发送者编码
    var senderCode = ""
    //消息发送者名称
    var senderName = ""
    //消息发送者Logo
    var senderLogo = ""
    //聊天对象编号
    var chatObjectCode = ""
    //聊天对象名称
    var chatObjectName = ""
    //聊天对象logo
    var chatObjectLogo = ""
    //群聊编码
    var groupCode = ""
    //群聊名称
    var groupName = ""
    //群聊logo
    var groupLogo = ""
    //消息类型
    var messageType = ""
    //交易类型
    var transType = ""
    //消息内容
    var messageContent = ""
    //是否阅读
    var isRead = ""
    //消息状态
    var messageStatus = ""
    //群管理员编码
    var manageUserCode = ""
    //群管理员名称
    var manageUserName = ""
    //所在房间
    var roomId = ""
    //聊天对象类型
    var chatObjectType = ""
    //业务类型
    var serviceType = ""
    //本地文件地址
    var localFileUrl = ""
    //是否为群聊消息
    var isGroupMessage = ""
}
