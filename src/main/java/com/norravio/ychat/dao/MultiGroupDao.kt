/*
 * Reads and writes the locally stored group records through LitePal, keyed by groupCode. Renames
 * match on groupCode, or on the manager or creator code, and change every matching row.
 */
package com.norravio.ychat.dao

import android.content.ContentValues

import com.norravio.ychat.bean.db.MultiGroup

import org.litepal.LitePal

class MultiGroupDao {

    fun save (multiGroup: MultiGroup){
        multiGroup.save()
    }

    fun queryGroupInfo (groupCode : String): MultiGroup? {
        // Returns the first matching group, or null when no row has this code.
        return LitePal.where("groupCode = ?", groupCode).findFirst(MultiGroup::class.java)
    }

    /**
     * 群聊信息更改
     * @param groupCode
     * @param groupName
     */
    fun updateGroupInfo(groupCode: String, groupName: String, groupLogo: String) {
        val gValues = ContentValues()
        gValues.put("groupName", groupName)
        gValues.put("groupLogo", groupLogo)
        // Writes both name and logo together, so a caller that changes only one must still pass
        // the current value of the other.
        LitePal.updateAll(
            MultiGroup::class.java,
            gValues,
            "groupCode = ?", groupCode
        )
    }

    /**
     * 更改用户名
     * @param userCode
     * @param userName
     */
    fun updateUserName(userCode: String, userName: String) {
        // These are two separate updates. A user who both manages and created a group has both
        // names changed; a user who did neither has nothing changed.
        val mValues = ContentValues()
        mValues.put("manageUserName", userName)
        LitePal.updateAll(
            MultiGroup::class.java, mValues,
            "manageUserCode = ?", userCode
        )
        val cValues = ContentValues()
        cValues.put("createUserName", userName)
        LitePal.updateAll(
            MultiGroup::class.java, cValues,
            "createUserCode = ?", userCode
        )
    }

}
