/*
 * Lists the members of a chat and narrows the list by a search term. The ChatList from the intent
 * and its chatObjectCode are stored on a GroupMemberRecordViewModel, whose member adapter is
 * attached before requestData loads the data. Search reaches model.search by two routes, the
 * keyboard's search action and every text change, so the same query can be sent twice.
 */
package com.norravio.ychat.ui.main.message.chat.record

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.databinding.ActivityGroupMemberRecordBinding

class GroupMemberRecordActivity :
    BaseMVVMActivity<ActivityGroupMemberRecordBinding, GroupMemberRecordViewModel>() {
    override fun createViewModel(): GroupMemberRecordViewModel {
        return GroupMemberRecordViewModel()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.title_color)
            .navigationBarDarkIcon(true)
            .titleBar(binding.toolbar).init()
    }

    override fun initView() {
        binding.activity = this
        binding.model = model
        model.chatList = intent.extras?.getSerializable("chatList") as ChatList
        model.chatObjectCode = model.chatList.chatObjectCode

    }

    override fun initData() {
        binding.rvGroupMember.layoutManager = LinearLayoutManager(this)
        binding.rvGroupMember.adapter = model.initAdapter(this)
        model.requestData()
    }

    override fun initListener() {
        // Only the search action triggers a query here. Other editor actions fall through without
        // one.
        binding.etSearchMember.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                model.search(binding.etSearchMember.text.toString())
            }
            // Returning false marks the action as not consumed, so the editor's default handling
            // still runs after the search.
            return@setOnEditorActionListener false

        }
        binding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit, including deleting down to an empty box, sends the whole current text
            // rather than the changed part.
            override fun afterTextChanged(s: Editable?) {
                model.search(binding.etSearchMember.text.toString())
            }

        })
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_group_member_record
    }

}
