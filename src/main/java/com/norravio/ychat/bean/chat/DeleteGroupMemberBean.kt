/*
 * Names a group by groupCode and lists the user codes to remove from it.
 */
package com.norravio.ychat.bean.chat

import java.util.ArrayList

class DeleteGroupMemberBean {
    var groupCode: String = ""
    var userCodeList: ArrayList<String> = ArrayList()
}
