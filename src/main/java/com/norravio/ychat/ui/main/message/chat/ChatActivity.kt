/*
 * Runs the conversation screen for one single or group chat, handed over as a ChatList extra.
 * History comes from ChatViewModel into its adapter, and the chat's unread messages are marked
 * read once on open. The composer switches between keyboard, voice, emoji and "more" panels using
 * three 0/1 flags and the rlBoard spacer, which is sized to the keyboard or the open panel.
 * Outgoing messages go through generateChatInfo, which saves and shows them, and then through
 * sendMsg, which hands them to TcpUtil; images and voice notes are uploaded first so the remote
 * address replaces the local one. Incoming messages and status changes arrive as EventBean on
 * EventBus; every subscriber gets every EventBean and acts only on its own type string.
 */
package com.norravio.ychat.ui.main.message.chat

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alex.voice.SPlayer
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.ChatFileBean
import com.norravio.ychat.bean.EmojiBean
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.bean.chat.ChatMessage
import com.norravio.ychat.bean.chat.ChatTextBean
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.bean.chat.NetDataGram
import com.norravio.ychat.bean.db.ChatInfo
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.constant.AppConstant
import com.norravio.ychat.dao.ChatInfoDao
import com.norravio.ychat.dao.ChatListDao
import com.norravio.ychat.databinding.ActivityChatBinding
import com.norravio.ychat.listener.OnEmojiChangeListener
import com.norravio.ychat.listener.OnPasteListener
import com.norravio.ychat.network.HttpRequest
import com.norravio.ychat.network.callback.SimpleHttpCallBack
import com.norravio.ychat.network.exception.ApiException
import com.norravio.ychat.service.DealYChatMessage
import com.norravio.ychat.service.NoticeYChatUI
import com.norravio.ychat.ui.main.message.chat.image.SelectPictureActivity
import com.norravio.ychat.ui.main.message.chat.info.ChatInfoActivity
import com.norravio.ychat.ui.main.message.chat.remind.ChatRemindActivity
import com.norravio.ychat.util.Base64Util
import com.norravio.ychat.util.EmojiManager
import com.norravio.ychat.util.FileUtil
import com.norravio.ychat.util.GlideEngine
import com.norravio.ychat.util.KBUtil
import com.norravio.ychat.util.SoftKeyBoardListener
import com.norravio.ychat.util.TcpUtil
import com.norravio.ychat.util.TextMsgUtils
import com.norravio.ychat.util.UserInfoUtils
import com.norravio.ychat.util.toast
import com.norravio.ychat.view.ChatVoiceLayout
import org.greenrobot.eventbus.Subscribe
import java.io.File

class ChatActivity : BaseMVVMActivity<ActivityChatBinding, ChatViewModel>(), View.OnClickListener {

    /**
     * Set from the intent in initView and used in initData, group info and the info screen, so
     * nothing may read it before initView runs.
     */
    lateinit var chatList: ChatList

    private val OPEN_CAMERA_CODE = 1001
    private val OPEN_FILE_CODE = 1002

    //1 表示对应的模式/面板已打开 0则关闭
    private var voiceModel = 0
    private var emojiModel = 0
    private var moreModel = 0

    /**
     * True only when chatList.chatObjectType is "group"; this decides the group datagram, group
     * info and the "@" mention screen.
     */
    var isGroup = false

    lateinit var layoutManager: LinearLayoutManager

    /**
     * Last reported keyboard height in pixels, kept so the spacer can be restored to it after the
     * mention screen returns.
     */
    private var softHeight = 0

    /**
     * Keeps the panel flags consistent with the soft keyboard, because only one of keyboard, emoji
     * panel or more panel should hold the space under the input.
     */
    private val softKeyBoardListener = object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
        // Showing the keyboard closes the more panel and resets the emoji icon, then resizes
        // rlBoard to the keyboard height so the list stays above it.
        override fun keyBoardShow(height: Int) {
            voiceModel = 0

            if (moreModel == 1) {
                moreModel = 0

                binding.llMore.visibility = View.GONE
            }
            if (emojiModel == 1) {
                emojiModel = 0

                binding.imgEmoji.setImageResource(R.mipmap.icon_emoji)
            }

            softHeight = height

            resetHeight(softHeight)
        }

        // Each panel click sets its flag before hiding the keyboard, so this callback sees the
        // flag and leaves rlBoard visible for the panel instead of collapsing it.
        override fun keyBoardHide(height: Int) {
            if (emojiModel == 0 && moreModel == 0) {
                binding.rlBoard.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * A single shared copy that code outside this activity can read without an instance;
         * inside the class the unqualified name resolves to the instance property declared further
         * down.
         */
        var chatObjectCode = ""
    }

    override fun createViewModel(): ChatViewModel {
        return ChatViewModel()
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_chat
    }
    override fun initStatusBar() {
        super.initStatusBar()

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.toolbar)
            .init()
    }

    /**
     * Runs before initData, which reads chatList, so chatList must be assigned here.
     */
    override fun initView() {
        initEventBus()

        requestPermission(
            arrayListOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            ), "麦克风权限用于语音消息，相机权限用于图片的发送和用户页面头像的更换"
        )

        binding.model = model

        binding.activity = this

        // The unchecked cast throws if the "chat_list_info" extra is missing or of another type.
        chatList = intent.getSerializableExtra("chat_list_info") as ChatList

        // Seeds moveToIndex with 0 when no index is passed, so the refresh listener's non-null
        // read of it always has a value.
        model.moveToIndex.value = intent.getIntExtra("moveToIndex", 0)
    }

    override fun initData() {
        // Qualified, so it writes the companion copy; the next line writes the instance copy of
        // the same name.
        ChatActivity.chatObjectCode = chatList.chatObjectCode

        chatObjectCode = chatList.chatObjectCode

        chatObjectName = chatList.chatObjectName

        chatObjectLogo = chatList.chatObjectLogo

        isGroup = "group" == chatList.chatObjectType

        binding.tvTitle.text = chatObjectName

        initRecyclerView()
    }

    /**
     * Attaches the adapter, loads the first page, jumps to the newest row, then opens at a
     * searched message if one was passed, and finally marks the chat read.
     */
    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(this)

        binding.recyclerViewChat.layoutManager = layoutManager

        // The adapter must be attached before requestData so the loaded rows have somewhere to
        // appear.
        binding.recyclerViewChat.adapter = model.initAdapter(this)

        //请求数据
        model.requestData(chatObjectCode, model.curPage)

        scrollToBottom()

        // Opened from a chat record: dataList[moveToIndex] is the message to show, and older pages
        // load until it is in the list.
        val record = (intent.getSerializableExtra("dataList") as? List<*>)
            ?.getOrNull(intent.getIntExtra("moveToIndex", 0)) as? ChatInfo
        // Matches by transactionId rather than position because dataList indices do not line up
        // with this adapter's rows.
        if (record != null) {
            var index = model.adapter.data.indexOfFirst { it.transactionId == record.transactionId }
            // A full last page (row count equals curPage times the page size) means older rows may
            // exist; e.g. with a size of 20 and curPage 3, 60 rows ask for page 4, 55 rows stop.
            // The loop ends only if requestData adds rows and advances curPage before it returns.
            while (index < 0 && model.adapter.data.size == model.curPage * AppConstant.Chat.QUERY_CHAT_DATA_PAGE_SIZE) {
                model.requestData(chatObjectCode, model.curPage + 1)
                index = model.adapter.data.indexOfFirst { it.transactionId == record.transactionId }
            }
            if (index >= 0) scrollToIndex(index)
        }

        // Tapping the list itself collapses the spacer under the input.
        binding.recyclerViewChat.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.rlBoard.visibility = View.GONE
            }

        })

        //更新客户端未读消息为已读
        // Joined so the unread rows are read before the lines below mark them read; the receipts
        // themselves go out on TcpUtil's own threads.
        Thread {
            val dealYChatMessage = DealYChatMessage()
            dealYChatMessage.dealYChatBackReadMessageBatch(chatObjectCode)
        }.apply { start(); join() }

        // The local chat rows and the chat-list entry are both marked read, so the unread count on
        // the list clears as well as the messages.
        ChatInfoDao().updateMessageReaded(chatObjectCode)
        ChatListDao().updateMessageReaded(chatObjectCode)
    }

    override fun initListener() {

        //内容超出一屏时从底部开始排列，否则从顶部开始排列
        binding.recyclerViewChat.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Runs after every layout. For example, three short messages leave scroll range below
            // extent, so rows stack from the top; once they overflow, stacking from the end keeps
            // the newest at the bottom.
            override fun onGlobalLayout() {

                // RecyclerView内容是否超出可见高度
                val contentFilled: Boolean =
                    binding.recyclerViewChat.computeVerticalScrollRange() >
                            binding.recyclerViewChat.computeVerticalScrollExtent()

                // Writes only when the value must change, so repeated layout passes leave the
                // manager alone.
                if (contentFilled && !layoutManager.stackFromEnd) {
                    // 内容填满
                    layoutManager.stackFromEnd = true
                } else if (!contentFilled && layoutManager.stackFromEnd) {
                    // 内容未填满
                    layoutManager.stackFromEnd = false
                }
            }

        })
        binding.recyclerViewChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Remembers the last fully visible row when scrolling stops; the pull-to-refresh
                // handler jumps back to it after loading older rows.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滚动停止时
                    //拿到屏幕上最后一条完整显示的索引
                    val findLastCompletelyVisibleItemPosition =
                        (binding.recyclerViewChat.layoutManager as LinearLayoutManager)
                            .findLastCompletelyVisibleItemPosition()

                    model.moveToIndex.value = findLastCompletelyVisibleItemPosition
                }
            }

        })
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Loads the next older page, recomputes the time labels over the grown list, then
                // scrolls to the remembered row so the view does not jump.
                model.requestData(chatObjectCode, model.curPage + 1)
                model.computeTimeIndexForList(model.adapter.data)
                scrollToIndex(model.moveToIndex.value!!)
            }
        })

        // Stops the refresh spinner only when the model reports true; false leaves it running.
        model.isRefreshFinish.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                if (it) {
                    binding.refreshLayout.finishRefresh()
                }
            }
        })

        SoftKeyBoardListener.setListener(this, softKeyBoardListener)

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Any edit scrolls to the newest row so the list stays visible above the input.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                scrollToBottom()

                Log.e("onTextChanged", "content: ${s.toString()}")
                Log.e("onTextChanged", "start: $start")
                Log.e("onTextChanged", "before: $before")
                Log.e("onTextChanged", "count: $count")

                // When characters were added, this takes the last character of the whole text
                // rather than the inserted one; with count 0 the whole string is kept, so it
                // equals "@" only if the text is just "@".
                var lastChar = s.toString()
                if (count != 0) {
                    lastChar =
                        s.toString().substring(s.toString().length - 1, s.toString().length)
                }

                // Opens the mention picker only for pure insertions in groups; e.g. typing "@"
                // after "hi" gives s = "hi@", before 0, count 1. A deletion has before > 0 and
                // never triggers it.
                if ((0 == before && isGroup && ("@" == lastChar))) {
                    val intent = Intent(this@ChatActivity, ChatRemindActivity::class.java)

                    intent.putExtra("groupCode", chatObjectCode)

                    startActivity(intent)
                }
            }

            override fun afterTextChanged(s: Editable) {
                val editStr = s.toString()

                // Blank or whitespace-only text swaps send for the more button and forgets picked
                // mentions and emoji, so a later message starts with empty lists.
                if (!TextUtils.isEmpty(editStr.trim().toString())) {
                    binding.imgMore.visibility = View.GONE
                    binding.tvSend.visibility = View.VISIBLE

                } else {
                    remindUserCodes.clear()
                    selectedEmojiList.clear()

                    binding.imgMore.visibility = View.VISIBLE
                    binding.tvSend.visibility = View.GONE
                }
            }
        })

        // Replaces plain paste with an emoji-rendered copy of the clipboard text, inserted at the
        // cursor.
        binding.etInput.setOnPasteListener(object : OnPasteListener {
            override fun onPaste() {
                ClipboardUtils.getText()

                val clipboardManager: ClipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // An empty clipboard gives a null clip, and the string template then turns that
                // null into the text "null".
                val primaryClip: ClipData? = clipboardManager.getPrimaryClip()
                val clipText =
                    "${primaryClip?.getItemAt(0)?.getText()}"

                val emojiText = TextMsgUtils.getInstance()
                    .emojiText(
                        "",
                        this@ChatActivity,
                        clipText,
                        SizeUtils.dp2px(22f)
                    )

                // Inserts at selectionStart without removing any selected text.
                binding.etInput.text?.insert(binding.etInput.selectionStart, emojiText)
            }
        })

        // Forwards press, drag and release to voiceLayout, which records; the view is shown on
        // press and hidden on release.
        binding.tvVoice.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.voiceLayout.visibility = View.VISIBLE

                        binding.voiceLayout.onTouchEvent(event)
                    }
                    MotionEvent.ACTION_UP -> {
                        binding.voiceLayout.visibility = View.GONE

                        binding.voiceLayout.onTouchEvent(event)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        binding.voiceLayout.onTouchEvent(event)
                    }
                }
                // Returning true claims the gesture so MOVE and UP keep arriving at this listener.
                return true
            }
        })

        binding.voiceLayout.setOnRecordSuccess(object : ChatVoiceLayout.onRecordSuccess {
            // A finished recording becomes a "voice" message whose fileSize field holds the
            // duration, not a byte count.
            override fun onRecord(file: File, time: Int) {
                Log.e("TAG", "路径: ${file.absolutePath}")
                Log.e("TAG", "时间: $time")

                val chatFileBean = ChatFileBean()

                chatFileBean.fileUrl = file.absolutePath
                chatFileBean.fileName = file.name
                chatFileBean.fileSize = "$time"

                val chatFileBeanStr = JSON.toJSONString(chatFileBean)

                // Saved and shown with the local path first; uploadFile swaps in the remote
                // address and only then sends.
                val chatInfo = generateChatInfo("voice", chatFileBeanStr)

                uploadFile(chatInfo, file)
            }

        })

        // Each picked emoji is recorded for the outgoing ChatTextBean and inserted at the cursor.
        binding.emojiView.setOnEmojiSelectedListener(object : OnEmojiChangeListener {
            override fun onSelected(emoji: EmojiBean) {
                selectedEmojiList.add(emoji)

                val emojiText = TextMsgUtils.getInstance().inputEmoji(this@ChatActivity, emoji.name)

                binding.etInput.text?.insert(binding.etInput.selectionStart, emojiText)
            }

            // Deletes the last character of the whole text, not the one before the cursor; empty
            // input is left unchanged.
            override fun onClear() {
                //点击后删除输入框最后一个字符
                val length = binding.etInput.length()
                if (length == 0) {
                    return
                }

                val index = length - 1

                binding.etInput.text?.delete(index, index + 1)
            }

            override fun onClearAll() {
                binding.etInput.text?.clear()
            }
        })

        binding.imgRightMore.setOnClickListener(this)
        binding.flVoice.setOnClickListener(this)
        binding.imgEmoji.setOnClickListener(this)
        binding.imgMore.setOnClickListener(this)
        binding.tvSend.setOnClickListener(this)
        binding.llSendPhoto.setOnClickListener(this)
        binding.llSendFile.setOnClickListener(this)
    }

    /**
     * All click targets share this handler; each panel branch opens its panel, closes the other
     * two, resizes rlBoard and hides the keyboard, or on a second tap shows the keyboard again.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgRightMore -> {
                val intent = Intent(this, ChatInfoActivity::class.java)

                intent.putExtra("list_to_info", chatList)

                startActivity(intent)
            }

            // Voice mode hides the text box and shows the hold-to-talk button.
            R.id.flVoice -> {
                if (voiceModel == 0) {
                    voiceModel = 1

                    binding.imgVoice.setImageResource(R.mipmap.icon_chat_soft)
                    binding.etInput.visibility = View.GONE
                    binding.tvVoice.visibility = View.VISIBLE

                    if (emojiModel == 1) {
                        emojiModel = 0

                        binding.imgEmoji.setImageResource(R.mipmap.icon_emoji)
                        binding.emojiView.visibility = View.GONE
                    }

                    if (moreModel == 1) {
                        moreModel = 0

                        binding.llMore.visibility = View.GONE
                    }

                    // A height of 0 collapses the spacer while it stays VISIBLE, since voice mode
                    // needs no panel space.
                    resetHeight(0)

                    KeyboardUtils.hideSoftInput(binding.etInput)

                } else {
                    voiceModel = 0

                    binding.imgVoice.setImageResource(R.mipmap.icon_chat_voice)
                    binding.etInput.visibility = View.VISIBLE
                    binding.tvVoice.visibility = View.GONE

                    KeyboardUtils.showSoftInput(binding.etInput)
                }
            }

            R.id.imgEmoji -> {
                // Refreshes the emoji header data each time the panel opens.
                if (emojiModel == 0) {
                    binding.emojiView.refreshHeadData()

                    emojiModel = 1

                    binding.imgEmoji.setImageResource(R.mipmap.icon_chat_soft)
                    binding.emojiView.visibility = View.VISIBLE
                    binding.etInput.visibility = View.VISIBLE
                    binding.etInput.requestFocus()

                    if (voiceModel == 1) {
                        voiceModel = 0

                        binding.imgVoice.setImageResource(R.mipmap.icon_chat_voice)
                        binding.tvVoice.visibility = View.GONE
                    }

                    if (moreModel == 1) {
                        moreModel = 0

                        binding.llMore.visibility = View.GONE
                    }

                    // Uses the panel's declared layout height so the spacer matches the emoji
                    // view.
                    val height = binding.emojiView.layoutParams.height

                    Log.e("TAG", "onClick: $height")
                    resetHeight(height)

                    KeyboardUtils.hideSoftInput(binding.etInput)
                } else {
                    // Only the flag and icon change here; the keyboard callback then closes any
                    // open panel.
                    emojiModel = 0
                    binding.imgEmoji.setImageResource(R.mipmap.icon_emoji)

                    KeyboardUtils.showSoftInput(binding.etInput)
                }
            }

            R.id.imgMore -> {
                if (moreModel == 0) {
                    moreModel = 1

                    binding.etInput.visibility = View.VISIBLE
                    binding.llMore.visibility = View.VISIBLE

                    if (voiceModel == 1) {
                        voiceModel = 0

                        binding.imgVoice.setImageResource(R.mipmap.icon_chat_voice)
                        binding.tvVoice.visibility = View.GONE
                    }

                    if (emojiModel == 1) {
                        emojiModel = 0

                        binding.imgEmoji.setImageResource(R.mipmap.icon_emoji)
                        binding.emojiView.visibility = View.GONE
                    }

                    // The spacer takes the more panel's declared height.
                    resetHeight(binding.llMore.layoutParams.height)

                    KeyboardUtils.hideSoftInput(binding.etInput)
                } else {
                    moreModel = 0

                    KeyboardUtils.showSoftInput(binding.etInput)
                }
            }

            R.id.llSendPhoto -> {
                val intent = Intent(
                    this,
                    SelectPictureActivity::class.java
                )
                // Asks the picker for one image; its result comes back under OPEN_CAMERA_CODE and
                // is handled in onActivityResult.
                intent.putExtra("action_select_max_count", 1)
                startActivityForResult(
                    intent,
                    OPEN_CAMERA_CODE
                )
            }

            // The chosen file's Uri comes back under OPEN_FILE_CODE.
            R.id.llSendFile -> {
                startActivityForResult(
                    FileUtil.openSystemFile(),
                    OPEN_FILE_CODE
                )
            }

            R.id.tvSend -> {
                sendTextMsg()
            }
        }
    }

    /**
     * On each press inside the list area, all panels and the keyboard close before the press is
     * dispatched as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(binding.recyclerViewChat, ev)) {
                moreModel = 0
                voiceModel = 0
                emojiModel = 0

                binding.emojiView.visibility = View.GONE
                binding.llMore.visibility = View.GONE
                binding.rlBoard.visibility = View.GONE

                binding.imgEmoji.setImageResource(R.mipmap.icon_emoji)

                KeyboardUtils.hideSoftInput(binding.etInput)
            }

            // DOWN goes through the normal Activity dispatch after the panels are closed.
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go straight to the window and fall back to onTouchEvent, as Activity
        // dispatch does for them.
        return window.superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * Returns true only for the chat list view when the touch lies strictly inside its bounds.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            when (v.id) {
                R.id.recyclerViewChat -> {
                    val l = intArrayOf(0, 0)

                    v.getLocationInWindow(l)
                    val left: Int = l.get(0)
                    val top: Int = l.get(1)
                    val bottom: Int = top + v.height
                    // The right edge is taken as the app screen width rather than the view's own
                    // right edge.
                    val right: Int = ScreenUtils.getAppScreenWidth()
                    // Coordinates are window-relative and compared with the location from
                    // getLocationInWindow; touches exactly on an edge count as outside.
                    return if ((event.x > left && event.x < right && event.y > top && event.y < bottom)
                    ) {
                        true
                    } else false
                }
            }
        }
        return false
    }

    /**
     * With an empty adapter this scrolls to position -1.
     */
    private fun scrollToBottom() {
        scrollToIndex(model.adapter.data.size - 1)
    }

    private fun scrollToIndex(index: Int) {
        binding.recyclerViewChat.scrollToPosition(index)
    }

    /**
     * The spacer under the input stands in for the keyboard or panel; resizing it and scrolling to
     * the end keeps the newest message above it.
     */
    private fun resetHeight(height: Int) {
        val boardParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        // Assigns LinearLayout params, so rlBoard is expected to sit in a LinearLayout.
        binding.rlBoard.layoutParams = boardParams

        binding.rlBoard.visibility = View.VISIBLE

        scrollToBottom()
    }

    /**
     * Builds the text payload, stores and shows it, then sends it.
     */
    private fun sendTextMsg() {
        var inputText = binding.etInput.text

        // Empty input sends nothing; whitespace-only input still gets through this check.
        if (inputText == null || inputText.length == 0) {
            return
        }

        // Emoji names in the text become image HTML, so the sent text carries markup.
        val htmlStr =
            EmojiManager.getInstance(this).emojiNameReplaceImgHtml(inputText)

        val chatTextBean = ChatTextBean()

        chatTextBean.text = htmlStr
        // Passes the live lists; they are read when the bean is serialized two lines below, before
        // anything clears them.
        chatTextBean.keyMan = remindUserCodes
        chatTextBean.expression = selectedEmojiList

        val chatTextBeanStr = JSON.toJSONString(chatTextBean)

        val chatInfo = generateChatInfo("text", chatTextBeanStr)

        sendMsg(chatInfo)

        // generateChatInfo already cleared the input, which makes the text watcher clear these
        // lists too; they are empty either way before the next message.
        selectedEmojiList.clear()
        remindUserCodes.clear()
    }

    /**
     * Opens the EasyPhotos album with the camera for one image under OPEN_CAMERA_CODE, so its
     * result goes through the image branch of onActivityResult.
     */
    private fun openCamera() {
        EasyPhotos.createAlbum(
            this,
            true,
            false,
            GlideEngine.getInstance()
        )
            .setFileProviderAuthority("com.norravio.ychat.fileprovider")
            .setCount(1)
            .start(OPEN_CAMERA_CODE);
    }

    /**
     * Creates the local record of an outgoing message: new transaction id, current user as sender,
     * this chat as receiver, group info for groups only. It saves the record, updates the chat
     * list as "send", appends it to the screen and broadcasts it as the last message before
     * returning.
     */
    private fun generateChatInfo(messageType: String, content: Any): ChatInfo {
        val yChatTransactionId = TcpUtil.getTransationId()
        val userInfo = UserInfoUtils.getUserInfo()
        val receiver = UserInfoBean()

        receiver.userCode = chatObjectCode
        receiver.name = chatObjectName
        receiver.logo = chatObjectLogo

        val chatMessage = ChatMessage()

        chatMessage.messageType = messageType
        chatMessage.data = content

        val chatInfoDao = ChatInfoDao()

        // Single chats pass null, so no group info is attached.
        val multiGroup = if (isGroup) TcpUtil.genGroupInfo(chatList) else null

        val chatInfo = chatInfoDao
            .genChatInfo(chatMessage, yChatTransactionId, userInfo, receiver, multiGroup)

        // Saved before any network send, so a failed upload or send still leaves the message in
        // local history.
        ChatInfoDao().save(chatInfo)

        ChatListDao().dealChatListAvailabel(chatInfo, "send")

        // Adds the row to both oldList and the adapter; see updateTextView.
        updateTextView(chatInfo)

        val noticeYChatUI = NoticeYChatUI()

        noticeYChatUI.dispatchListLastMessage(chatInfo)

        // Text messages clear the input here; for media the caller's text is left alone.
        if ("text" == messageType) {
            binding.etInput.setText("")
        }

        return chatInfo;
    }

    /**
     * Rebuilds sender and receiver from the stored row and reuses its transactionId, so later OK,
     * SUCCESS and read events find this row.
     */
    private fun sendMsg(chatInfo: ChatInfo) {
        val transactionId = chatInfo.transactionId
        val sender = UserInfoBean()
        sender.name = chatInfo.senderName
        sender.logo = chatInfo.senderLogo
        sender.userCode = chatInfo.senderCode

        val receiver = UserInfoBean()

        receiver.userCode = chatInfo.receiverCode
        receiver.name = chatInfo.receiverName
        receiver.logo = chatInfo.receiverLogo


        val message = ChatMessage()
        message.messageType = chatInfo.messageType
        message.data = chatInfo.messageContent

        val sendMessage: NetDataGram
        // Groups get a datagram that also carries the group info taken again from chatList.
        if (isGroup) {
            sendMessage = TcpUtil.getSendGroupMessage(
                message,
                transactionId,
                sender,
                receiver,
                TcpUtil.genGroupInfo(chatList)
            )
        } else {
            sendMessage = TcpUtil.getSendMessage(
                message,
                transactionId,
                sender,
                receiver
            )
        }

        // The datagram goes to TcpUtil as a JSON string.
        TcpUtil.dealMesssage(JSON.toJSONString(sendMessage))
    }

    /**
     * Keeps oldList in step with the adapter because onReceivedEvent replaces the adapter contents
     * with oldList; a row missing there would disappear on the next incoming message.
     */
    private fun updateTextView(chatInfo: ChatInfo?) {
        if (chatInfo != null) {
            model.oldList.add(chatInfo)
            model.adapter.data.add(chatInfo)
        }
        // Runs even for null, notifying an insert at the current last index.
        model.adapter.notifyItemInserted(model.adapter.data.size - 1)

        scrollToBottom()
    }

    var chatObjectCode = ""

    var chatObjectName: String = ""

    var chatObjectLogo: String = ""

    /**
     * User codes picked on the mention screen; they are sent as keyMan and cleared once the input
     * becomes blank or a text message is sent.
     */
    var remindUserCodes = ArrayList<String>()

    /**
     * Emoji picked from the panel; they are sent as the text's expression list.
     */
    var selectedEmojiList = ArrayList<EmojiBean>()

    var isPaste = true

    /**
     * Handles the image picker and the file picker; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            OPEN_CAMERA_CODE -> {
                if (Activity.RESULT_OK == resultCode) {
                    // Fails if a success result has no intent; the Uri's string form is used both
                    // as message content and as the path read for upload.
                    val fileStr = "${data!!.getData()}"

                    val chatInfo = generateChatInfo("image", fileStr)

                    uploadImg(chatInfo, fileStr)
                }
            }

            OPEN_FILE_CODE -> {
                if (Activity.RESULT_OK == resultCode) {
                    if (data == null) {
                        return;
                    }

                    val uri = data.data
                    val path = FileUtil.getPath(this, uri!!)

                    val file = File(path)

                    val fileName = FileUtil.getFileName(this, uri)

                    val fileSize = KBUtil().getSize(file.length())

                    val chatFileBean = ChatFileBean()

                    chatFileBean.fileName = fileName
                    chatFileBean.fileSize = fileSize
                    chatFileBean.fileUrl = path

                    val chatFileBeanStr = JSON.toJSONString(chatFileBean)

                    // Only stores and shows the file message with its local path; nothing here
                    // uploads or sends it. onUploadFileSuccess is where this class sends a
                    // ChatInfo delivered by event.
                    generateChatInfo("file", chatFileBeanStr)
                }
            }
        }
    }

    /**
     * Uploads an image as base64 and, on success, replaces the content with the returned address,
     * saves that and sends. On failure it shows a toast and the message stays local and unsent.
     */
    private fun uploadImg(chatInfo: ChatInfo, imgPath: String) {
        val instance = HttpRequest.getInstance()

        val params: MutableMap<String, Any> = HashMap()

        val base64 = Base64Util.imgToBase64String(imgPath)

        params.put("base64", base64)

        // The text after the last dot becomes the "fileName" value; e.g. ".../IMG_1.jpg" gives
        // "jpg". With no dot the index is -1 and the whole string is used.
        val index = imgPath.lastIndexOf(".", imgPath.length, false)
        val fileType =
            imgPath.substring(index + 1)

        params.put("fileName", fileType)

        params.put("userCode", UserInfoUtils.getUserInfo().userCode)

        instance.sendFile(params, object : SimpleHttpCallBack<Any?> {
            override fun onCallBack(isSuccess: Boolean, t: Any?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)

                if (!isSuccess) {
                    toast(e?.message)
                    return
                }

                if (isSuccess) {
                    //上传成功后将obj字段替换到content(即用网络资源替换本地资源)
                    val jsonObject = JSON.parseObject(JSON.toJSONString(t))
                    // The response is serialized and parsed again so its "obj" field can be read
                    // whatever type t has.
                    val obj = jsonObject["obj"]

                    chatInfo.messageContent = obj.toString()

                    ChatInfoDao().updateMessageContent(chatInfo)

                    sendMsg(chatInfo)
                }
            }

        })
    }

    /**
     * Same flow as uploadImg but for a ChatFileBean: only fileUrl is swapped for the uploaded
     * address, so name and size (or voice duration) stay.
     */
    private fun uploadFile(chatInfo: ChatInfo, file: File) {
        val instance = HttpRequest.getInstance()

        val params: HashMap<String, Any> = HashMap()
        val base64 = Base64Util.fileToBase64String(file)

        params["base64"] = base64
        params["fileName"] = file.name
        params["userCode"] = UserInfoUtils.getUserInfo().userCode

        instance.sendFile(params, object : SimpleHttpCallBack<Any?> {
            override fun onCallBack(isSuccess: Boolean, t: Any?, e: ApiException?) {
                super.onCallBack(isSuccess, t, e)

                if (!isSuccess) {
                    toast(e?.message)
                    return
                }

                if (isSuccess) {
                    //上传成功后将obj字段替换到content(即用网络资源替换本地资源)
                    val jsonObject = JSON.parseObject(JSON.toJSONString(t))
                    val obj = jsonObject["obj"]

                    // Re-reads the bean saved by generateChatInfo so its other fields survive the
                    // change.
                    val chatFileBean = JSON.parseObject(chatInfo.messageContent, ChatFileBean::class.java)

                    chatFileBean.fileUrl = obj.toString()

                    val chatFileBeanStr = JSON.toJSONString(chatFileBean)

                    chatInfo.messageContent = chatFileBeanStr

                    ChatInfoDao().updateMessageContent(chatInfo)

                    sendMsg(chatInfo)
                }
            }

        })
    }

    /**
     * EventBus delivers on the posting thread, so the list is changed here and the views are
     * refreshed on the UI thread.
     */
    @Subscribe
    fun onReceivedEvent(event: EventBean) {
        if ("update_message_for_received_message" == event.type) {
            val chatInfo = event.content as ChatInfo

            // Events for other chats are ignored; for this chat a read receipt goes back to the
            // sender at once.
            if (chatObjectCode == chatInfo.chatObjectCode) {
                val dealYChatMessage = DealYChatMessage()
                dealYChatMessage
                    .dealYChatBackReadMessage(chatInfo, chatInfo.senderCode)

                // A withdrawal changes the type of the matching rows in place instead of adding a
                // row.
                if ("withdraw" == chatInfo.messageType) {
                    for (i in 0 until model.oldList.size) {
                        if (model.oldList.get(i).transactionId == chatInfo.transactionId) {
                            model.oldList[i].messageType = "withdraw"
                        }
                    }
                } else {
                    model.oldList.add(chatInfo)
                }

                model.computeTimeIndexForList(model.oldList)

                // setList replaces the adapter rows with oldList, which is why every sent row is
                // added to oldList as well.
                runOnUiThread(object : Runnable {
                    override fun run() {
                        model.adapter.setList(model.oldList)
                        model.adapter.notifyDataSetChanged()
                        scrollToBottom()
                    }

                })
            }
        }
    }

    /**
     * Walks outgoing rows through their delivery states by transactionId: "OK" sets sended plus
     * receiveTime, "SUCCESS" sets receive, "read" sets read plus readCount.
     */
    @Subscribe
    fun onEventBatch(event: EventBean) {
        when (event.type) {
            "OK" -> {
                for (chatInfo in model.adapter.data) {
                    if (event.transactionId == chatInfo.transactionId) {
                        chatInfo.messageStatus = "sended"
                        chatInfo.receiveTime = event.receiveTime
                    }
                }

                runOnUiThread(object : Runnable {
                    override fun run() {

                        // Time labels are recomputed because receiveTime may have changed.
                        model.computeTimeIndexForList(model.adapter.data)

                        model.adapter.notifyDataSetChanged()
                    }

                })
            }

            "SUCCESS" -> {
                for (chatInfo in model.adapter.data) {
                    if (event.transactionId == chatInfo.transactionId) {
                        chatInfo.messageStatus = "receive"
                    }
                }

                runOnUiThread(object : Runnable {
                    override fun run() {
                        model.adapter.notifyDataSetChanged()
                    }

                })
            }

            "read" -> {
                for (chatInfo in model.adapter.data) {
                    if (event.transactionId == chatInfo.transactionId) {
                        chatInfo.messageStatus = "read"
                        chatInfo.readCount = event.readCount

                        // Posts one refresh per matching row.
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                model.adapter.notifyDataSetChanged()
                            }

                        })
                    }
                }
            }
        }
    }

    /**
     * Clears both lists on the UI thread after a record wipe.
     */
    @Subscribe
    fun onClearRecordSuccessUpdateList(event: EventBean) {
        if ("clear_record_update_chat_room" == event.type) {
            runOnUiThread(object : Runnable {
                override fun run() {
                    // oldList too, or the next message received brings the cleared ones back.
                    model.oldList.clear()
                    model.adapter.data.clear()
                    model.adapter.notifyDataSetChanged()
                }

            })
        }
    }

    /**
     * Marks the first row with the given transactionId as withdrawn and redraws only that row;
     * with no match nothing is marked and row 0 is redrawn.
     */
    @Subscribe
    fun onWithdrawMessage(event: EventBean) {
        if ("chat_withdraw_message" == event.type) {
            val currentAdapterList = model.adapter.data as ArrayList<ChatInfo>
            var withdrawMessageIndex = 0

            for (i in 0 until currentAdapterList.size) {
                if (event.transactionId == currentAdapterList[i].transactionId) {
                    withdrawMessageIndex = i

                    currentAdapterList[i].messageType = "withdraw"

                    break;
                }
            }

            runOnUiThread {
                model.adapter.notifyItemChanged(withdrawMessageIndex)
            }
        }
    }

    /**
     * Puts the event content back into the input for editing, with the cursor at its end.
     */
    @Subscribe
    fun onAgainEdit(event: EventBean) {
        if ("again_edit" == event.type) {
            KeyboardUtils.showSoftInput(binding.etInput)

            binding.etInput.requestFocus()

            binding.etInput.setText("${event.content}")

            binding.etInput.setSelection(("${event.content}").length)
        }
    }

    /**
     * Removes the row with the given transactionId from the adapter list and redraws the whole
     * list.
     */
    @Subscribe
    fun onDeleteMessage(event: EventBean) {
        if ("delete_message" == event.type) {
            val currentAdapterList = model.adapter.data as ArrayList<ChatInfo>
            var deleteMessageIndex = 0

            for (i in 0 until currentAdapterList.size) {
                if (event.transactionId == currentAdapterList[i].transactionId) {
                    deleteMessageIndex = i

                    break;
                }
            }

            runOnUiThread {
                currentAdapterList.removeAt(deleteMessageIndex)

                model.adapter.setList(currentAdapterList)
                model.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Adds the rename notice as a row and updates the title.
     */
    @Subscribe
    fun onNoticeModifyGroupName(event: EventBean) {
        if("notice_modify_group_name" == event.type){
            val chatInfo = event.content as ChatInfo

            val chatInfoList = model.adapter.data

            chatInfoList.add(chatInfo)

            model.computeTimeIndexForList(chatInfoList)

            chatObjectName = chatInfo.chatObjectName

            // Kept in chatList too, since that object is what the info screen receives.
            chatList.chatObjectName = chatInfo.chatObjectName

            runOnUiThread {
                binding.tvTitle.text = chatObjectName

                model.adapter.notifyDataSetChanged()

                scrollToBottom()
            }
        }
    }

    /**
     * Appends a group notice row; notices with empty content are dropped.
     */
    @Subscribe
    fun onModifyGroupNotice(event: EventBean) {
        if ("action_group_notice" == event.type) {
            val chatInfo = event.content as ChatInfo

            if (chatInfo.messageContent.isEmpty()) {
                return
            }

            val data = model.adapter.data

            data.add(chatInfo)

            model.computeTimeIndexForList(data)

            runOnUiThread {
                model.adapter.notifyDataSetChanged()

                scrollToBottom()
            }
        }
    }

    /**
     * Sends an already stored message once an upload reports success.
     */
    @Subscribe
    fun onUploadFileSuccess(event: EventBean) {
        if ("action_upload_file_success" == event.type) {
            val chatInfo = event.content as ChatInfo

            sendMsg(chatInfo)
        }
    }

    /**
     * Handles the mention screen's result: comma-separated codes, with empty parts skipped, so
     * "a,,b" adds "a" and "b".
     */
    @Subscribe
    fun onSelectUser(event: EventBean) {
        if ("extra_select_user" == event.type) {
            val userCodes = event.userCode.split(",")

            for (userCode in userCodes) {
                if (userCode.length > 0) {
                    remindUserCodes.add(userCode)
                }
            }

            // The name and a space are added after the current text, so "hi @" with "Ann" becomes
            // "hi @Ann ".
            val inputStr = "${binding.etInput.text}${event.userName} "

            binding.etInput.setText(inputStr)
            binding.etInput.setSelection(inputStr.length)

            // Restores the spacer to the last keyboard height before the keyboard is shown again.
            resetHeight(softHeight)

            KeyboardUtils.showSoftInput(binding.etInput)
        }
    }

    @Subscribe
    fun onFinishEvent(event: EventBean) {
        if ("action_chat_finish" == event.type) {
            finish()
        }
    }

    /**
     * Reports this chat's unread count again each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()

        NoticeYChatUI().dispatchNoReadCount(chatObjectCode)
    }

    /**
     * Stops and releases the shared voice player only when it is playing.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (SPlayer.instance().isPlaying()) {
            SPlayer.instance().stop();
            SPlayer.instance().release();
        }
    }
}
