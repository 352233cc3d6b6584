/*
 * Holds the app's shared constants in nested objects: Intent extra and action keys, user storage
 * keys, network and IM connection states, and the string and number values the chat code writes
 * into ChatInfo rows. The chat values are not only labels. ChatInfoDao stores them in columns such
 * as messageType, messageStatus, chatObjectType and isRead, and later matches rows against those
 * same strings in SQL filters. Changing one of those values leaves rows already saved with the old
 * text, and the new filters will no longer match them.
 */
package com.norravio.ychat.constant

/**
 * 常量类
 **/
object AppConstant {

    // 第一次登录
    const val ACTION_FIRST_LOGIN = "action_first_login"

    // 是否首次打开应用
    const val ACTION_IS_FIRST_OPEN_APP = "is_first_open_app"

    // 帮助与反馈
    const val ACTION_HELP_AND_FEEDBACK_TITLE = "帮助与反馈"
    const val ACTION_HELP_AND_FEEDBACK_URL = "http://help.example/#/bugList"

    //表情消息
    const val ACTION_SELECTED_EMOJI = "action_selected_emoji"

    /**
     * 用户协议
     */
    const val AUDIT_AGREE_USER_TYPE = "1"

    /**
     * 隐私政策
     */
    const val AUDIT_AGREE_PRIVACY_TYPE = "2"

    /**
     * 通用
     */
    object Extra {
        // 查看头像地址
        const val EXTRA_VIEW_AVATAR_URL = "extra_view_avatar_url"

        // 裁剪图片路径
        const val EXTRA_CROP_HEAD_PATH = "extra_crop_head_path"
        const val EXTRA_CROP_SIGN_PATH = "extra_crop_sign_path"

        // 设备登录信息
        const val EXTRA_DEVICE_OTHER_LOGIN = "extra_device_other_login"
        const val EXTRA_DEVICE_OTHER_INFO = "extra_device_other_info"

        // 当前选中商户
        const val EXTRA_SELECTED_MERCHANT = "extra_selected_merchant"

        // 选择用户回传
        const val EXTRA_SELECT_USER = "extra_select_user"
        const val EXTRA_USER_INFO_LIST = "extra_user_info_list"
        /**
         * Unlike the keys around them, these two values have no extra_ prefix. An Intent or Bundle
         * key only needs to be unique within the extras that carry it.
         */
        const val EXTRA_ORGAN_CODE = "organ_code"
        const val EXTRA_ORGAN_NAME = "organ_name"

        // 添加/删除群成员
        const val ACTION_ADD_GROUP_MEMBER = "action_add_group_member"
        const val ACTION_DELETE_GROUP_MEMBER = "action_delete_group_member"

        // 聊天列表信息
        const val CHAT_LIST_INFO = "chat_list_info"
        const val CHAT_LIST_TO_CHAT_INFO = "list_to_info"
    }

    /**
     * 用户信息
     */
    object User {
        // 用户信息
        const val USER_INFO = "user_info"

        // 用户令牌
        const val USER_TOKEN = "user_token"
    }

    /**
     * 手机号
     */
    object Phone {
        // 设置验证成功或修改成功后手机号码字段
        const val MODIFY_AFTER_PHONE_NUMBER = "phone_number"
    }

    /**
     * 网络状态
     */
    object Network {
        // 网络已连接
        const val NETWORK_STATUS_CONNECT = "connect"

        // 网络未连接
        const val NETWORK_STATUS_DISCONNECT = "disConnect"
    }

    /**
     * IM连接状态
     */
    object Status {

        // 开始更新连接状态
        const val UPDATE_MESSAGE_CONNECTION_STATUS_START = "update_message_connection_status_start"

        // 结束更新连接状态
        const val UPDATE_MESSAGE_CONNECTION_STATUS_END = "update_message_connection_status_end"
    }

    /**
     * 聊天界面
     */
    object Chat {

        // 跳转到Message与Main界面
        const val JUMP_TO_MAIN_START_CHAT = "jump_to_main_start_chat"
        const val JUMP_TO_MESSAGE_START_CHAT = "jump_to_message_start_chat"

        // 发送文件成功
        const val ACTION_UPLOAD_FILE_SUCCESS = "action_upload_file_success"

        // 群公告
        const val ACTION_GROUP_NOTICE = "action_group_notice"

        // 删除消息更新列表
        const val ACTION_DELETE_MESSAGE_UPDATE_LIST = "action_delete_message_update_list"

        // 群成员增删通知
        const val ACTION_ADD_GROUP_MEMBER_NOTICE = "action_add_group_member_notice"
        const val ACTION_DELETE_GROUP_MEMBER_NOTICE = "action_delete_group_member_notice"

        // 修改群名称通知
        const val ACTION_NOTICE_MODIFY_GROUP_NAME = "notice_modify_group_name"

        // 聊天界面数据分页加载
        const val QUERY_CHAT_DATA_PAGE_SIZE = 15

        // IP地址
        const val IP_HOST = "203.0.113.10"
        const val IP_PORT = 8011

        // 终端类型
        const val terminalType = "mAndroid"

        /**
         * 聊天对象
         */
        const val CHAT_TYPE_SINGLE = "single" // 单聊

        /**
         * genChatInfo writes group into chatObjectType when it is given a MultiGroup, and single
         * otherwise. clearMessage and updateUserName filter rows on this column.
         */
        const val CHAT_TYPE_GROUP = "group"  // 群聊

        /**
         * New rows from genChatInfo start with isRead set to this value. queryUnreadCount and
         * queryUnreadChatInfo match the literal "0" instead of this constant, so the two must stay
         * equal.
         */
        const val CHAT_IS_READ_NO = "0"   // 消息未读

        /**
         * ChatInfoDao's read updates write the literal '1' into isRead rather than using this
         * constant, so the SQL and this value must agree.
         */
        const val CHAT_IS_READ_YES = "1"  // 消息已读

        const val CHAT_LIST_EVENT_BADGE = "event_badge"

        const val CHAT_OBJECT_STATUS_AVAILABEL = "availabel" // 在线状态

        const val CHAT_OBJECT_STATUS_UNAVAILABEL = "unavailabel"

        /**
         * 消息的传输类型
         */
        const val CHAT_TRANS_TYPE_SEND = "send"

        /**
         * genChatInfo always writes the send value into transType for the rows it builds.
         */
        const val CHAT_TRANS_TYPE_RECEIVE = "receive"

        /**
         * 回传的消息状态
         */
        const val MESSAGE_BACK_STATUS_OK = "OK"
        /**
         * This has the same text as CHAT_MESSAGE_STATUS_READ but is a separate constant. OK and
         * SUCCESS are upper case, unlike the other values in this object.
         */
        const val MESSAGE_BACK_STATUS_READ = "read"
        const val MESSAGE_BACK_STATUS_SUCCESS = "SUCCESS"

        /**
         * 消息的服务类型
         */
        const val SERVICE_TYPE_MESSAGE = "message"
        /**
         * genChatInfo sets serviceType to notice only when messageType equals MESSAGE_TYPE_NOTICE,
         * whose text is also "notice". Every other message type gets message.
         */
        const val SERVICE_TYPE_NOTICE = "notice"
        const val SERVICE_TYPE_BACK = "back"

        /**
         * 消息内容的类型
         */
        const val MESSAGE_TYPE_IMAGE = "image"
        const val MESSAGE_TYPE_TEXT = "text"
        /**
         * For this type only, genChatInfo parses the message data as a ChatFileBean JSON and
         * copies its fileUrl into localFileUrl.
         */
        const val MESSAGE_TYPE_FILE = "file"
        const val MESSAGE_TYPE_VOICE = "voice"

        // 创建群聊
        const val MESSAGE_TYPE_CREATE_GROUP = "createGroup"

        // 群成员加入
        const val MESSAGE_TYPE_ADD_MEMBER = "addMember"

        // 群成员删除
        const val MESSAGE_TYPE_DEL_MEMBER = "delMember"

        // 群通知
        const val MESSAGE_TYPE_NOTICE = "notice"

        // 消息撤回
        const val MESSAGE_TYPE_WITHDRAW = "withdraw"

        // 消息传输的状态
        const val CHAT_MESSAGE_STATUS_SENDED = "sended"

        /**
         * In ChatInfoDao a row's messageStatus starts as sending (genChatInfo), then becomes
         * sended (updateMessageStatusSended), receive (updateMessageStatusReceive) or read (the
         * two read updates), always selected by transactionId.
         */
        const val CHAT_MESSAGE_STATUS_RECEIVE = "receive"

        const val CHAT_MESSAGE_STATUS_SENDING = "sending"

        const val CHAT_MESSAGE_STATUS_READ = "read"

        // 消息撤回-再次编辑
        const val ACTION_CHAT_WITHDRAW_MESSAGE = "chat_withdraw_message"
        const val ACTION_CHAT_WITHDRAW_MESSAGE_AGAIN_EDIT = "again_edit"
        const val ACTION_CHAT_FINISH = "action_chat_finish"
        const val ACTION_DELETE_MESSAGE = "delete_message"

        // 更新列表最后一条消息
        const val UPDATE_LIST_LAST_MESSAGE = "update_last_message"

        // 接收到消息刷新指定消息
        const val UPDATE_MESSAGE_FOR_RECEIVED_MESSAGE = "update_message_for_received_message"

        // 清空记录更新聊天列表
        const val CLEAR_RECORD_UPDATE_CHAT_LIST = "clear_record_update_chat_list"

        // 清空记录更新聊天室
        const val CLEAR_RECORD_UPDATE_CHAT_ROOM = "clear_record_update_chat_room"
    }

    /**
     * 网络请求
     */
    object HTTP {
        // Http地址
        const val HTTP_URL = "http://203.0.113.10:8002/api/"
    }
}
