/*
 * Shows a group's notice and lets the user edit and publish it. The ChatList passed in the intent
 * identifies the group. The view model's isGroupManager and content values decide which controls
 * show and whether the notice field is locked or editable. The tvEdit button's own label holds the
 * mode: 编辑 switches to editing, and 完成 opens a confirm dialog whose confirm button calls
 * groupNotice. groupNotice posts the text to the server and, only after success, stores a local
 * notice message, updates the chat list, notifies the UI, sends the message over TCP and closes
 * the screen.
 */
package com.norravio.ychat.ui.main.message.chat.modify

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.bean.chat.ChatMessage
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.dao.ChatListDao
import com.norravio.ychat.databinding.ActivityModifyGroupNoticeBinding
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.service.NoticeYChatUI
import com.norravio.ychat.util.LoadingDialog
import com.norravio.ychat.util.TcpUtil
import com.norravio.ychat.util.UserInfoUtils
import com.norravio.ychat.util.toast
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer

/**
 * @description: 群公告
 */
class ModifyGroupNoticeActivity :
    BaseMVVMActivity<ActivityModifyGroupNoticeBinding, ModifyGroupNoticeViewModel>() {
    override fun createViewModel(): ModifyGroupNoticeViewModel {
        return ModifyGroupNoticeViewModel()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Dark status-bar and navigation icons suit the light title colour, and titleBar pads the
        // toolbar so it is not drawn under the status bar.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.title_color)
            .navigationBarDarkIcon(true)
            .titleBar(binding.toolbar)
            .init()
    }

    override fun initView() {
        // Gives the layout's data-binding expressions access to both the view model and this
        // activity.
        binding.model = model
        binding.activity = this
        // The cast is non-null, so starting this screen without a ChatList under "groupInfo"
        // throws here.
        model.chatList = intent.getSerializableExtra("groupInfo") as ChatList
    }

    override fun initData() {
        model.queryNotice()
    }

    override fun initListener() {
        // When isGroupManager is true, the edit button shows and llBottom hides; when it is false,
        // the reverse holds.
        model.isGroupManager.observe(this, Observer {
            binding.tvEdit.visibility = if (it) View.VISIBLE else View.GONE
            binding.llBottom.visibility = if (it) View.GONE else View.VISIBLE
        })
        model.content.observe(this, Observer {
            // An empty notice opens straight into edit mode: the field gets focus and the button
            // shows 完成 in its confirm style, so nothing needs to be pressed to start typing.
            if (it.isEmpty()) {
                binding.etNotice.requestFocus()
                binding.etNotice.isFocusable = true
                binding.etNotice.isFocusableInTouchMode = true
                binding.tvEdit.text = "完成"
                binding.tvEdit.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.modify_user_confirm_text_bg
                    )
                )
                binding.tvEdit.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.shape_modify_user_name_confim_bg
                )
            } else {
                // A non-empty notice fills the field and locks it by clearing focus and making it
                // unfocusable, so it can be read but not typed into until 编辑 is pressed.
                binding.etNotice.setText(it)
                binding.etNotice.clearFocus()
                binding.etNotice.isFocusable = false
                binding.etNotice.isFocusableInTouchMode = false
                binding.tvEdit.text = "编辑"
                binding.tvEdit.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
                binding.tvEdit.background = null
            }
        })
        binding.etNotice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The button's tag acts as a one-shot flag. Only while it equals "false" is the text
            // compared with model.content. The first difference sets it to "true" and applies the
            // white-on-ripple style, and later edits skip the check.
            override fun afterTextChanged(s: Editable?) {
                // Highlight the button once the text differs from the saved notice
                if ("false" == binding.tvEdit.tag) {
                    if (model.content.value != s.toString()) {
                        binding.tvEdit.tag = "true"
                        binding.tvEdit.setTextColor(
                            ContextCompat.getColor(
                                this@ModifyGroupNoticeActivity,
                                R.color.white
                            )
                        )
                        binding.tvEdit.background =
                            resources.getDrawable(R.drawable.ripple_login_btn_bg)
                    }
                }
            }

        })
        binding.tvEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The mode is read back from the label text, so these strings must match the ones
                // set in the content observer and below.
                if ("编辑" == binding.tvEdit.text) {
                    binding.etNotice.requestFocus()
                    binding.etNotice.isFocusable = true
                    binding.etNotice.isFocusableInTouchMode = true
                    // Puts the cursor after the last character, so typing appends to the existing
                    // notice.
                    binding.etNotice.setSelection(binding.etNotice.text.length)
                    KeyboardUtils.showSoftInput(binding.etNotice)
                    binding.tvEdit.text = "完成"
                    binding.tvEdit.setTextColor(
                        ContextCompat.getColor(this@ModifyGroupNoticeActivity, R.color.modify_user_confirm_text_bg)
                    )
                    binding.tvEdit.background =
                        ContextCompat.getDrawable(this@ModifyGroupNoticeActivity, R.drawable.shape_modify_user_name_confim_bg)
                } else {
                    // The keyboard is hidden before the dialog shows, so it does not cover the
                    // dialog.
                    KeyboardUtils.hideSoftInput(binding.etNotice)
                    AnyLayer.dialog()
                        .backgroundDimDefault()
                        .contentView(R.layout.dialog_confirm_group_notice)
                        .bindData(object : Layer.DataBinder {
                            override fun bindData(layer: Layer) {
                                // An empty field turns the dialog into a clear prompt, and any
                                // other text into a publish prompt. Both confirm buttons call
                                // groupNotice, so confirming on an empty field sends an empty
                                // notice.
                                if (binding.etNotice.text.toString().length == 0) {
                                    layer.getView<TextView>(R.id.tvMsg)!!.text = "确定清空群公告？"
                                    layer.getView<TextView>(R.id.tvConfirm)!!.text = "清空"
                                } else {
                                    layer.getView<TextView>(R.id.tvMsg)!!.text = "该公告会通知全部群成员，是否发布？"
                                    layer.getView<TextView>(R.id.tvConfirm)!!.text = "发布"
                                }
                            }
                        })
                        .onClickToDismiss(R.id.tvCancel)
                        .onClick(object : Layer.OnClickListener {
                            override fun onClick(layer: Layer, view: View) {
                                // The dialog is dismissed first, so the loading dialog from
                                // groupNotice is not stacked under it.
                                layer.dismiss()
                                groupNotice()
                            }

                        }, R.id.tvConfirm)
                        .show()

                }
            }
        })
    }

    private fun groupNotice() {
        // The loading dialog is dismissed on both the success and failure paths below.
        val loading = LoadingDialog.loadingDialog()
        HttpRequest.getInstance().modifyGroupName(hashMapOf<String, Any>().apply {
            put("groupCode", model.chatList.chatObjectCode)
            put("notice", binding.etNotice.text.toString())
        }, object : SimpleHttpCallBack<Any> {
            override fun onCallBack(isSuccess: Boolean, t: Any?, exception: ApiException?) {
                super.onCallBack(isSuccess, t, exception)
                if (isSuccess) {
                    // This one transactionId goes into both the stored ChatInfo and the TCP
                    // datagram.
                    val transactionId = TcpUtil.getTransationId()
                    // The current user is the sender. The group fills the receiver, chat-object
                    // and group fields alike, and messageType "notice" marks the record as a
                    // notice rather than a chat message.
                    val chatInfo = ChatInfo().apply {
                        this.transactionId = transactionId
                        this.userCode = UserInfoUtils.getUserInfo().userCode
                        this.userName = UserInfoUtils.getUserInfo().name
                        this.receiverCode = model.chatList.chatObjectCode
                        this.receiverName = model.chatList.chatObjectName
                        this.receiverLogo = model.chatList.chatObjectLogo
                        this.senderCode = UserInfoUtils.getUserInfo().userCode
                        this.senderName = UserInfoUtils.getUserInfo().name
                        this.senderLogo = UserInfoUtils.getUserInfo().logo
                        this.chatObjectCode = model.chatList.chatObjectCode
                        this.chatObjectName = model.chatList.chatObjectName
                        this.chatObjectLogo = model.chatList.chatObjectLogo
                        this.groupCode = model.chatList.chatObjectCode
                        this.groupName = model.chatList.chatObjectName
                        this.groupLogo = model.chatList.chatObjectLogo
                        this.messageType = "notice"
                        this.transType = "send"
                        this.messageContent = binding.etNotice.text.toString()
                        this.sendTime = System.currentTimeMillis()
                        this.receiveTime = System.currentTimeMillis()
                        // The record is marked as read ("1") because the user sent it, and its
                        // status starts as "sending".
                        this.isRead = "1"
                        this.messageStatus = "sending"
                        this.memberCount = model.chatList.groupMemberCount.toInt()
                        this.manageUserCode = model.chatList.groupManageUserCode
                        this.manageUserName = model.chatList.groupManageUserName
                        this.chatObjectType = "group"
                        this.serviceType = "message"
                    }
                    // Saving first puts the notice into local history. The chat list is then
                    // updated and the UI dispatch then receives the same ChatInfo.
                    ChatInfoDao().save(chatInfo)
                    ChatListDao().updateGroupName(chatInfo)
                    NoticeYChatUI().dispatchModifyGroupNoticeMessage(chatInfo)
                    // The network payload carries only the notice text and type. The group's code,
                    // name and logo are passed as the receiving UserInfoBean alongside the group
                    // info from the ChatList.
                    val chatMessage = ChatMessage().apply {
                        this.data = binding.etNotice.text.toString()
                        this.messageType = "notice"
                    }
                    val userInfo = UserInfoBean().apply {
                        this.userCode = model.chatList.chatObjectCode
                        this.name = model.chatList.chatObjectName
                        this.logo = model.chatList.chatObjectLogo
                    }
                    val netDataGram = TcpUtil.getSendGroupMessage(
                        chatMessage, transactionId, UserInfoUtils.getUserInfo(),
                        userInfo, TcpUtil.genGroupInfo(model.chatList)
                    )
                    // The datagram is serialised to a JSON string with fastjson before it is sent.
                    TcpUtil.sendMessage(JSON.toJSONString(netDataGram))

                    loading.dismiss()
                    // The screen closes only after a successful save and send. On failure it stays
                    // open with the edited text intact.
                    finish()
                } else {
                    loading.dismiss()
                    // On failure only the exception's message is shown, and no local record or TCP
                    // message is created.
                    exception?.message.toast()
                }
            }
        })
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_modify_group_notice
    }
}
