/*
 * Serializable LitePal row recording a recalled message's transaction, group and user.
 */
package com.norravio.ychat.bean.db

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 * Function:消息撤回 实体类
 */
class ChatBack : LitePalSupport(), Serializable{
    /**
     * All fields default to empty strings until set.
     */
    var transactionId = ""
    var groupCode = ""
    var userCode = ""
    var userName = ""
    var userLogo = ""
}
