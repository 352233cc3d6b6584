/*
 * Holds the service body of a datagram: an untyped message, the sender and receiver users, and
 * optional group info.
 */
package com.norravio.ychat.bean.chat

import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.bean.db.MultiGroup

class SvcCont {
    var message: Any? = null
    var sender: UserInfoBean? = null
    var receiver: UserInfoBean? = null
    var groupInfo: MultiGroup? = null
}
