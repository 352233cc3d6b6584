/*
 * Lets the user rename a group chat, starting from the ChatList passed in the intent, whose logo
 * and current name are shown. The confirm button is enabled only while the name field is
 * non-empty, and it slides above the soft keyboard when the keyboard shows. A confirm tap sets the
 * view model's isConfirm LiveData, and the observer of that LiveData calls modifyGroupName. If the
 * server accepts the new name, the method saves a local "notice" ChatInfo, updates the chat list
 * entry, notifies the UI, sends the notice to the group over TCP and then closes the screen.
 * initData and modifyGroupName read chatList, which only initView assigns.
 */
package com.norravio.ychat.ui.main.message.chat.modify

import android.animation.ObjectAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.bean.chat.ChatMessage
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.dao.ChatListDao
import com.norravio.ychat.databinding.ActivityModifyGroupNameBinding
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.service.NoticeYChatUI
import com.norravio.ychat.util.ImageUtils
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.SoftKeyBoardListener
import com.norravio.ychat.util.TcpUtil
import com.norravio.ychat.util.UserInfoUtils
import com.norravio.ychat.util.toast

class ModifyGroupNameActivity :
    BaseMVVMActivity<ActivityModifyGroupNameBinding, ModifyGroupNameViewModel>() {

    /**
     * Reading this before initView assigns it throws. After a successful rename its chatObjectName
     * holds the new name.
     */
    lateinit var chatList: ChatList


    override fun createViewModel() = ModifyGroupNameViewModel()

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.title_color)
            .navigationBarDarkIcon(true)
            .titleBar(binding.toolbar)
            .init()
    }

    override fun initView() {
        binding.model = model
        binding.activity = this

        // The cast throws if the "groupInfo" extra is absent or is not a ChatList.
        chatList = intent.getSerializableExtra("groupInfo") as ChatList

    }

    override fun initData() {
        ImageUtils.load(
            this,
            chatList.chatObjectLogo,
            binding.img
        )
        binding.etGroupName.setText(chatList.chatObjectName)
    }

    override fun initListener() {
        //et监听器
        binding.etGroupName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                //有输入时显示删除按钮，并启用确认按钮
                binding.imgDelete
                    .visibility = if (!StringUtils.isEmpty(binding.etGroupName.text.toString())) View.VISIBLE else View.GONE
                // The tag works as a flag. The button is restyled only when the tag equals the
                // string "false", so this runs once, on the first edit.
                if (binding.tvConfirm.tag == "false") {
                    binding.tvConfirm.tag = "true"
                    binding.tvConfirm.isEnabled = true
                    binding.tvConfirm.setTextColor(ContextCompat.getColor(this@ModifyGroupNameActivity, R.color.white))
                    binding.tvConfirm.background = resources.getDrawable(R.drawable.ripple_login_btn_bg)
                }
                // An empty name cannot be confirmed.
                binding.tvConfirm.isEnabled = !StringUtils.isEmpty(binding.etGroupName.text.toString())
            }
        })
        binding.imgDelete.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides this delete icon and disables
            // confirm.
            binding.etGroupName.setText("")
        }
        //按钮绑定监听
        model.isConfirm
            .observe(this) {
                // The observed Boolean is ignored; the name is read from the field at the moment
                // of the tap.
                val groupName = binding.etGroupName.text.toString()
                modifyGroupName(groupName)
            }

        binding.rlContent.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
        }
        //键盘监听
        SoftKeyBoardListener.setListener(this, object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                // The animation starts from the current offset, not from 0, so a show that arrives
                // mid-animation continues from wherever the button is. For example, a height of
                // 600 moves the button 600 px up.
                val currentTranslationY = binding.tvConfirm.translationY
                val animator =
                    ObjectAnimator.ofFloat(
                        binding.tvConfirm,
                        "translationY",
                        currentTranslationY,
                        -height.toFloat()
                    )
                animator.duration = 200
                animator.start()
            }

            override fun keyBoardHide(height: Int) {
                // The button returns to offset 0 from wherever it currently sits.
                val currentTranslationY = binding.tvConfirm.translationY
                val animator =
                    ObjectAnimator.ofFloat(binding.tvConfirm, "translationY", currentTranslationY, 0f)
                animator.duration = 200
                animator.start()
            }
        })
    }

    /**
     * Shows a loading dialog and posts the group code and the new name to the server. Every result
     * is handled in the callback, which dismisses the dialog on both paths.
     */
    private fun modifyGroupName(groupName:String){
        val loading = LoadingDialog.loadingDialog()
        HttpRequest.getInstance()
            .modifyGroupName(HashMap<String, Any>().apply {
                put("groupCode", chatList.chatObjectCode)
                put("groupName", groupName)
            }, object : SimpleHttpCallBack<Any> {
                override fun onCallBack(isSuccess: Boolean, bean: Any?, exception: ApiException?) {
                    super.onCallBack(isSuccess, bean, exception)
                    // Only the success path closes the screen; a failure dismisses the loading
                    // dialog and shows why.
                    if (isSuccess){
                        // This assignment runs before ChatInfo is built, so the group name fields
                        // below and genGroupInfo all carry the new name.
                        chatList.chatObjectName = groupName
                        // The same transaction id goes into the local record and the TCP message,
                        // which ties the two together.
                        val transationId = TcpUtil.getTransationId()
                        val info = ChatInfo().apply {
                            this.transactionId = transationId
                            userCode = UserInfoUtils.getUserInfo().userCode
                            userName = UserInfoUtils.getUserInfo().name
                            receiverCode = chatList.chatObjectCode
                            receiverName = chatList.chatObjectName
                            receiverLogo = chatList.chatObjectLogo
                            senderCode = UserInfoUtils.getUserInfo().userCode
                            senderName = UserInfoUtils.getUserInfo().name
                            senderLogo = UserInfoUtils.getUserInfo().logo
                            chatObjectCode = chatList.chatObjectCode
                            chatObjectName = chatList.chatObjectName
                            chatObjectLogo = chatList.chatObjectLogo
                            groupCode = chatList.chatObjectCode
                            this.groupName = chatList.chatObjectName
                            groupLogo = chatList.chatObjectLogo
                            messageType = "notice"
                            transType = "send"
                            // The notice text reads "<current user's name> changed the group name
                            // to <new name>", written in Chinese.
                            messageContent = "${UserInfoUtils.getUserInfo().name}修改群名为“${groupName}”"
                            sendTime = System.currentTimeMillis()
                            receiveTime = System.currentTimeMillis()
                            // The user's own notice is stored as already read, and it is marked as
                            // sending until it is delivered.
                            isRead = "1"
                            messageStatus = "sending"
                            // groupMemberCount is held as a string and parsed to an Int here.
                            memberCount = Integer.parseInt(chatList.groupMemberCount)
                            manageUserCode = chatList.groupManageUserCode
                            manageUserName = chatList.groupManageUserName
                            chatObjectType = "group"
                            serviceType = "message"
                        }
                        // The record is saved first, then the chat list entry is updated from it
                        // and the UI is notified of it.
                        ChatInfoDao().save(info)
                        ChatListDao().updateGroupName(info)
                        NoticeYChatUI().dispatchNoticeMessage(info)
                        val message = ChatMessage().apply {
                            data = info.messageContent
                            messageType = "notice"
                        }
                        // The group itself is described as the receiver, with its code in
                        // userCode.
                        val userInfoBean = UserInfoBean().apply {
                            userCode=chatList.chatObjectCode
                            name=chatList.chatObjectName
                            logo=chatList.chatObjectLogo
                        }
                        // The JSON carries the notice content, the sender (the current user), the
                        // group as receiver, and the group details.
                        val messageJson = JSON.toJSONString(
                            TcpUtil.getSendGroupMessage(
                                message,
                                transationId,
                                UserInfoUtils.getUserInfo(),
                                userInfoBean,
                                TcpUtil.genGroupInfo(chatList)
                            )
                        )
                        TcpUtil.sendMessage(messageJson)
                        // The dialog is dismissed only after the message has been handed to
                        // TcpUtil.
                        loading.dismiss()
                        toast( "已修改")
                        finish()
                    } else {
                        loading.dismiss()
                        toast(exception?.message)
                    }
                }
            })
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_modify_group_name
    }
}
