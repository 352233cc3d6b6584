/*
 * Searches one chat's messages by keyword. initView stores the ChatList from the "data" extra,
 * whether it is a group, and its code in RecordViewModel. initData sets up a three-column grid of
 * message-type shortcuts and a list for matches. Each edit of the search box and each IME search
 * action call queryMessage. queryMessage asks the model for matches on the UI thread, then uses
 * showNoMessage to switch between the shortcuts, a not-found hint and the result list.
 */
package com.norravio.ychat.ui.main.message.chat.record

import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.databinding.ActivityQueryChatRecordBinding
import com.norravio.ychat.util.GridItemDecoration

class QueryChatRecordActivity :
    BaseMVVMActivity<ActivityQueryChatRecordBinding, RecordViewModel>() {

    override fun createLayoutId() = R.layout.activity_query_chat_record

    override fun createViewModel() = RecordViewModel()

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
        binding.activity = this
        binding.model = model

        model.chatList = intent.getSerializableExtra("data") as ChatList
        // The literal is on the left, so a null chatObjectType gives false instead of throwing.
        model.isGroup = "group" == model.chatList.chatObjectType
        model.chatObjectCode = model.chatList.chatObjectCode
    }

    override fun initData() {
        binding.rvType.layoutManager = GridLayoutManager(this, 3)
        binding.rvType.addItemDecoration(
            GridItemDecoration(
                3, SizeUtils.dp2px(
                    13f
                ), true, false
            )
        )
        binding.rvType.adapter = model.initTypeAdapter(this)

        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = model.initContentAdapter(this)
    }

    override fun initListener() {
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the search.
        binding.etSearchMember.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text watcher already queries on every change, so this repeats the query for
                // text that is already shown.
                queryMessage()
            }
            false
        }
        binding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.imgDeleteSearchResult.visibility =
                    if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                queryMessage()
            }
        })
        // setText("") fires afterTextChanged, which hides this button and runs queryMessage on
        // empty text. The explicit call below then restores the same shortcut-only state.
        binding.imgDeleteSearchResult.setOnClickListener {
            binding.etSearchMember.setText("")
            showNoMessage(false, false)
        }
    }

    /**
     * Empty text puts the screen back to the type shortcuts without querying. Otherwise the
     * matches are kept in model.chatInfoList and drive either the not-found hint or the result
     * list.
     */
    private fun queryMessage() {
        val content = binding.etSearchMember.text.toString()
        if (content.isEmpty()) {
            showNoMessage(false, false)
            return
        }
        model.chatInfoList = model.queryMessage(content)
        if (model.chatInfoList.isEmpty()) {
            showNoMessage(true, false)
            // htmlEncode keeps characters such as < or & in the query from being parsed by
            // Html.fromHtml, so they show as typed inside the coloured quotes.
            val html = "没有找到<font color='${
                ContextCompat.getColor(
                    this@QueryChatRecordActivity,
                    R.color.chat_send_btn
                )
            }'>\"${TextUtils.htmlEncode(content)}\"</font>相关结果"
            binding.tvNoQueryMessage.text = Html.fromHtml(html)
        } else {
            showNoMessage(false, true)
            // The list is handed to the adapter and the whole list is redrawn, since no per-item
            // change is tracked.
            model.adapter.setList(model.chatInfoList)
            model.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Traced through the calls: (false, false) shows only the type shortcuts, (true, false) only
     * the not-found hint, and (false, true) only the results.
     */
    private fun showNoMessage(showNoMessage: Boolean, showRecyclerView: Boolean) {
        binding.tvNoQueryMessage.visibility = if (showNoMessage) View.VISIBLE else View.GONE
        // The type shortcuts are shown only while neither the empty hint nor the results are visible
        binding.llQueryType.visibility =
            if (if (showRecyclerView) showNoMessage else !showNoMessage) View.VISIBLE else View.GONE
        binding.rvContent.visibility = if (showRecyclerView) View.VISIBLE else View.GONE
    }
}
