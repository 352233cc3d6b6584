/*
 * Stores group membership rows through LitePal, one per groupCode and userCode pair. saveAll
 * inserts only pairs that are missing, delete removes pairs listed in a DeleteGroupMemberBean, and
 * the update methods copy a changed group name, user name or logo into every matching member row.
 */
package com.norravio.ychat.dao

import android.content.ContentValues

import com.norravio.ychat.bean.chat.DeleteGroupMemberBean
import com.norravio.ychat.bean.db.MultiGroupMember

import org.litepal.LitePal

class MultiGroupMemberDao {

    fun saveAll(list: java.util.ArrayList<MultiGroupMember>) {
        for (groupMember in list) {
            // The existence check runs before each insert. If the list holds the same group and
            // user twice, the first is saved and the second is skipped. Rows that already exist
            // are not updated with the new data.
            if (!LitePal.isExist(
                    MultiGroupMember::class.java, "groupCode = ? and userCode = ?",
                    groupMember.groupCode, groupMember.userCode
                )
            ) {
                save(groupMember)
            }
        }
    }


    private fun save(multiGroupMember: MultiGroupMember) {
        multiGroupMember.save()
    }

    /**
     * 删除群成员
     *
     * @param deleteData
     */
    fun delete(deleteData: DeleteGroupMemberBean) {
        // Issues one delete per user code, so an empty list deletes nothing. Each element is cast
        // to String, and that cast throws if an element is of another type.
        for (i in deleteData.userCodeList.indices) {
            LitePal.deleteAll(
                MultiGroupMember::class.java, "groupCode = ? and userCode = ?",
                deleteData.groupCode, deleteData.userCodeList[i] as String
            )
        }
    }

    fun queryGroupMemberAll(groupCode: String): MutableList<MultiGroupMember> {
        return LitePal.where("groupCode = ?", groupCode).find(MultiGroupMember::class.java)
    }

    /**
     * 根据groupCode查询成员
     * @param groupCode
     */
    private fun queryMultiGroupMember(groupCode: String): MultiGroupMember {
        return LitePal.where("groupCode = ?", groupCode).findFirst(MultiGroupMember::class.java)
    }

    /**
     * 群聊信息更改
     *
     * @param groupMember
     */
    fun updateGroupName(groupMember: MultiGroupMember) {
        val gValues = ContentValues()
        gValues.put("groupName", groupMember.groupName)
        // The new group name goes into every member row of that group.
        LitePal.updateAll(
            MultiGroupMember::class.java,
            gValues,
            "groupCode = ?", groupMember.groupCode
        )
    }

    fun updateUserHead(userCode: String, userLogo: String) {
        val gValues = ContentValues()
        gValues.put("userLogo", userLogo)
        // Matches on userCode alone, so the logo changes in every group the user belongs to.
        LitePal.updateAll(MultiGroupMember::class.java, gValues, "userCode = ?", userCode)
    }

    /**
     * 更改用户名
     *
     * @param userCode
     * @param userName
     */
    fun updateUserName(userCode: String, userName: String) {
        val gValues = ContentValues()
        gValues.put("userName", userName)
        // Like updateUserHead, this renames the user in every group's member rows.
        LitePal.updateAll(MultiGroupMember::class.java, gValues, "userCode = ?", userCode)
    }

}
