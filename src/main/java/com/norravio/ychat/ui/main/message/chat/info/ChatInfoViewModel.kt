/*
 * Holds the state and actions behind a chat-info screen for either a group or a single chat. It
 * tracks the member grid, the member count, the "more members" flag and the group notice. The
 * screen must assign chatList and call initAdapter before requestData or any refresh, since the
 * server callbacks write into adapter. Group members are fetched, trimmed to fit the grid and
 * padded with marker items whose clicks open the add or delete screens. Adding or removing members
 * posts the change, broadcasts it through NoticeYChatUI and fetches the list again; clearing the
 * record wipes local messages and resets the chat's summary fields.
 */
package com.norravio.ychat.ui.main.message.chat.info

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.StringUtils
import com.norravio.ychat.R
import com.norravio.ychat.adapter.ChatUserInfoAdapter
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.bean.db.MultiGroup
import com.norravio.ychat.bean.db.MultiGroupMember
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.dao.ChatListDao
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.service.NoticeYChatUI
import com.norravio.ychat.ui.main.message.chat.member.AddGroupMemberActivity
import com.norravio.ychat.ui.main.message.chat.member.ChatMemberActivity
import com.norravio.ychat.ui.main.message.chat.member.DeleteGroupMemberActivity
import com.norravio.ychat.ui.main.message.chat.modify.ModifyGroupNameActivity
import com.norravio.ychat.ui.main.message.chat.modify.ModifyGroupNoticeActivity
import com.norravio.ychat.ui.main.message.chat.record.QueryChatRecordActivity
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.UserInfoUtils
import com.norravio.ychat.util.toast

import per.goweii.anylayer.AnyLayer

class ChatInfoViewModel:BaseViewModel() {
    //群成员数
    var memberCount = MutableLiveData<Int>()
    //群公告
    var groupNotice = MutableLiveData<String>()
    /**
     * The chat this screen describes; every request and intent reads its code, name, type and
     * owner from here.
     */
    lateinit var chatList: ChatList
    /**
     * Assigned inside initAdapter, so requestData and every network callback need initAdapter to
     * have run first.
     */
    lateinit var adapter:ChatUserInfoAdapter
    /**
     * Stays unset until a group member fetch returns a non-empty list.
     */
    var isMore = MutableLiveData<Boolean>() //是否有未显示的群成员
    /**
     * Codes of all fetched members, collected before the list is trimmed, so the add screen
     * receives the full set even when the grid hides some.
     */
    var  groupMemberUserCodes = arrayListOf<String>()
    fun initAdapter(activity: Activity): ChatUserInfoAdapter {
        return ChatUserInfoAdapter().apply {
            // The adapter is stored as soon as it is built, before the caller receives it.
            this@ChatInfoViewModel.adapter = this
            addChildClickViewIds(R.id.imgHead)
            setOnItemChildClickListener { adapter, view, position ->
                val groupMember = adapter.data[position] as MultiGroupMember
                val intent = Intent()
                intent.putExtra("groupCode",chatList.chatObjectCode)
                intent.putExtra("groupName",chatList.chatObjectName)
                if("加号" == groupMember.userName){
                    // Only the add screen receives the current member codes; the delete screen
                    // gets just the group code and name.
                    intent.putExtra("groupMemberUserCode",groupMemberUserCodes)
                    startActivity(activity, AddGroupMemberActivity::class.java,intent)
                }else if("减号" == groupMember.userName){
                    startActivity(activity, DeleteGroupMemberActivity::class.java,intent)
                }

            }
        }
    }

    fun requestData(){
        // Any type other than "group" is treated as a one-to-one chat and shown as a single item
        // built from the chat's own name and logo, with no network call.
        if("group" == chatList.chatObjectType){
            requestGroupMemberData()
        }else{
            val groupMember = MultiGroupMember().apply {
                userName = chatList.chatObjectName
                userLogo = chatList.chatObjectLogo
            }
            val arrayList = arrayListOf<MultiGroupMember>()
            arrayList.add(groupMember)
            adapter.setList(arrayList)
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * 请求群成员　
     */
    private fun requestGroupMemberData() {
        // The dialog handle is captured so the callback can dismiss it whether the request
        // succeeds or fails.
        val loadingDialog= LoadingDialog.loadingDialog()
        HttpRequest.getInstance()
            .queryGroupMemberList(hashMapOf<String,Any>().apply {
                put("groupCode",chatList.chatObjectCode)               }
                    ,object :SimpleHttpCallBack<ArrayList<MultiGroupMember>>{
                override fun onCallBack(
                    isSuccess: Boolean,
                    t: ArrayList<MultiGroupMember>?,
                    e: ApiException?
                ) {
                    super.onCallBack(isSuccess, t, e)
                    loadingDialog.dismiss()
                    // A null or empty result, including a failed request, returns here after the
                    // dialog is dismissed, leaving the previous grid, count and codes unchanged.
                    if(t.isNullOrEmpty())
                        return
                    // Cleared first so repeated refreshes after add or delete do not pile up stale
                    // codes.
                    groupMemberUserCodes.clear()
                    for(member in t){
                        groupMemberUserCodes.add("${member.userCode}")
                    }
                    // Reset before the size checks so a list that has shrunk below the limit
                    // clears an earlier "more" state.
                    isMore.value = false
                    //群成员数量
                    memberCount.value = t.size
                    // The group owner gets two marker items and the others one, so both layouts
                    // reach the same total. For example, 25 members give the owner 18 plus 2
                    // markers and everyone else 19 plus 1 marker, 20 items in each case.
                    if(UserInfoUtils.getUserInfo().userCode == chatList.groupManageUserCode){
                        if(t.size > 18){ //群主最多显示18个群成员，否则显示更多
                            isMore.value = true
                            // Takes the tail beyond index 18 and removes it from the fetched list
                            // itself, keeping the first 18 members in server order.
                            val members = t.subList(18, t.size)
                            t.removeAll(members)
                        }
                        // The marker item names are the exact strings the click listener in
                        // initAdapter compares against, so the two must change together.
                        t.add(MultiGroupMember().apply { //添加加号，减号item
                            userName = "加号"
                        })
                        t.add(MultiGroupMember().apply {
                            userName = "减号"
                        })
                    }else{
                        // Without owner rights there is no delete marker, so one more real member
                        // fits. Exactly 19 members keeps all of them and leaves isMore false.
                        if(t.size > 19){
                            isMore.value = true
                            val members = t.subList(19, t.size)
                            t.removeAll(members)
                        }
                        t.add(MultiGroupMember().apply { //添加加号item
                            userName = "加号"
                        })
                    }
                    // The trimmed list with its markers replaces whatever the grid held.
                    adapter.setList(t)
                    adapter.notifyDataSetChanged()
                }
            });
    }

    /**
     * 查看所有群成员
     */
    fun moreGroupMember(activity: Activity) {
        val groupCode= chatList.chatObjectCode
        val intent =Intent()
        intent.putExtra("groupCode",groupCode)
      startActivity(activity, ChatMemberActivity::class.java,intent)
    }

    /**
     * 修改群组名称
     */

    fun modifyGroupName(activity: Activity) {
        val intent =Intent()
        // The whole ChatList is passed as the extra, so it must stay storable in an Intent.
        intent.putExtra("groupInfo",chatList)
        startActivity(activity, ModifyGroupNameActivity::class.java,intent)
    }
    /**
     * 添加群成员
     */
    fun addMember(list:ArrayList<MultiGroupMember>){
        val dialog = LoadingDialog.loadingDialog()
        // The current user's code and name go into the request as the creator fields.
        val userCode = UserInfoUtils.getUserInfo().userCode
        val name = UserInfoUtils.getUserInfo().name
        HttpRequest.getInstance().addMember(hashMapOf<String,Any>().apply {
            put("groupCode",chatList.chatObjectCode)
            put("multiGroupMemberList",list)
            put("createUserCode",userCode) //创建者用户编码
            put("createUserName",name) //创建者用户名
        },object  : SimpleHttpCallBack<Any>{
            override fun onCallBack(isSuccess: Boolean, t: Any?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)
                dialog.dismiss()
               // On failure the dialog closes with no toast, broadcast or refresh.
               if(isSuccess){
                   toast("添加成功")
                   NoticeYChatUI().dispatchAddGroupMember(chatList.chatObjectCode,list)
                   // Fetching again rebuilds the codes, count, trimming and markers from the
                   // server instead of patching the local list.
                   requestGroupMemberData()//刷新群成员列表
               }
            }
        })
    }
    /**
     * 删除群成员
     */
    fun deleteMember(list:ArrayList<MultiGroupMember>){
        val dialog = LoadingDialog.loadingDialog()
        val userCode = UserInfoUtils.getUserInfo().userCode
        val name = UserInfoUtils.getUserInfo().name
        HttpRequest.getInstance().delMember(hashMapOf<String,Any>().apply {
            put("groupCode",chatList.chatObjectCode)
            put("multiGroupMemberList",list)
            put("createUserCode",userCode) //创建者用户编码
            put("createUserName",name) //创建者用户名
        },object  : SimpleHttpCallBack<Any>{
            override fun onCallBack(isSuccess: Boolean, t: Any?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)
                dialog.dismiss()
                if(isSuccess) {
                    toast("删除成功")
                    // The same broadcast-then-refetch sequence as addMember, reporting the removed
                    // members instead.
                    NoticeYChatUI().dispatchDeleteGroupMember(chatList.chatObjectCode,list)
                    requestGroupMemberData()//刷新群成员列表
                }
            }
        })
    }

    /**
     * 群公告
     */

    fun onGroupNotice(activity: Activity) {
      val userCode = UserInfoUtils.getUserInfo().userCode
        // The owner always opens the notice editor. Others open it only when a notice has been
        // loaded, and otherwise see a dismiss-only dialog.
        if(userCode == chatList.groupManageUserCode){
            val intent =Intent()
            intent.putExtra("groupInfo",chatList)
            startActivity(activity, ModifyGroupNoticeActivity::class.java,intent)
        }else{
            // Reads the cached value from queryGroupNotice, so before that call returns the notice
            // counts as empty.
            if(StringUtils.isEmpty(groupNotice.value)){
                AnyLayer.dialog()
                    .backgroundDimDefault()
                    .contentView(R.layout.dialog_notice)   //自定义弹窗布局文件，里面的控件设置监听后要调用dismiss方法才能关闭弹窗
                    .onClickToDismiss(R.id.tvCancel)
                    .show()
            }else{
                val intent =Intent()
                intent.putExtra("groupInfo",chatList)
                startActivity(activity, ModifyGroupNoticeActivity::class.java,intent)
            }
        }
    }

    /**
     * 查询聊天记录
     */

    fun queryChatRecord(activity: Activity) {
        val intent =Intent()
        intent.putExtra("data",chatList)
        startActivity(activity, QueryChatRecordActivity::class.java,intent)
    }

    /**
     * 清空聊天记录
     */

    fun clearChatRecord(activity: Activity) {
        // The message text says "group" for group chats and names the other person otherwise;
        // nothing is cleared until tvConfirm is tapped.
        AnyLayer.dialog()
            .backgroundDimDefault()
            .contentView(R.layout.dialog_clear_chat_record)   //自定义弹窗布局文件，里面的控件设置监听后要调用dismiss方法才能关闭弹窗
            .bindData { it.getView<TextView>(R.id.tvMsg)!!.text = "确定删除${if("group" == chatList.chatObjectType)"群" else "和"+chatList.chatObjectName}的聊天记录吗？" }
            .onClickToDismiss(R.id.tvCancel)
            .onClick({ layer, _ ->
                ChatInfoDao().clearMessage(chatList.chatObjectCode,"group" == chatList.chatObjectType)
                // After the stored messages are deleted, every last-message field, the operation
                // time and the unread count are reset, so the chat list no longer previews the
                // removed messages.
                chatList.lastMessageType = ""
                chatList.lastMessageContent = ""
                chatList.lastMessageSendTime = 0
                chatList.lastMessageReceiveTime = 0
                chatList.lastMessageTransactionId = ""
                chatList.lastMessageServiceType = ""
                chatList.lastMessageMemberName = ""
                chatList.lastMessageMemberCode = ""
                chatList.lastOperTime = 0
                chatList.messageNoReadCount = 0
                // The reset ChatList is saved locally and then broadcast, so other screens can
                // refresh their entry.
                ChatListDao().saveChatList(chatList)
                NoticeYChatUI().dispatchClearRecordSuccessUpdate(chatList)
                layer.dismiss()
            },R.id.tvConfirm)
            .show()
    }
    /**
     * 查询群公告
     */
    fun queryGroupNotice() {
        // No loading dialog is shown here; the result only fills groupNotice.
        HttpRequest.getInstance().queryGroupNotice(hashMapOf<String,Any>().apply {
            put("groupCode",chatList.chatObjectCode)
        },object : SimpleHttpCallBack<MultiGroup>{
            override fun onCallBack(isSuccess: Boolean, t: MultiGroup?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)
                // On failure or a null body the previous notice value is kept.
                if(isSuccess&&t!=null)
                    groupNotice.value = t.notice
            }

        })
    }

}
