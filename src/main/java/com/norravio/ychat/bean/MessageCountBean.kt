/*
 * Holds unread totals for single and group chats, starting at zero.
 */
package com.norravio.ychat.bean

class MessageCountBean {
    //单聊未读消息总数
    var singleMessagePageCount = 0

    //群聊未读消息总数
    var groupMessagePageCount = 0
}
