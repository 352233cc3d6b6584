/*
 * Shows the file messages of one chat and filters them as the user types. The ChatList passed in
 * the intent and its chatObjectCode are stored on a GroupMemberRecordViewModel, whose file adapter
 * feeds the list before queryFileMessage runs. The model's noMessage LiveData toggles the
 * empty-state label, and every edit to the search box is passed to searchResult.
 */
package com.norravio.ychat.ui.main.message.chat.record

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.db.ChatList
import com.norravio.ychat.databinding.ActivityFileRecordBinding

class FileRecordActivity :
    BaseMVVMActivity<ActivityFileRecordBinding, GroupMemberRecordViewModel>() {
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
        binding.model = model
        binding.activity = this
        // The launching intent must carry a ChatList under "chatList", because a missing extra
        // makes this non-null cast throw.
        model.chatList = intent.extras?.getSerializable("chatList") as ChatList
        model.chatObjectCode = model.chatList.chatObjectCode

    }

    override fun initData() {
        binding.rvMessage.layoutManager = LinearLayoutManager(this)
        binding.rvMessage.adapter = model.initFileAdapter(this)
        model.queryFileMessage()
    }

    override fun initListener() {
        // The observer is bound to this activity's lifecycle, so updates stop once the screen is
        // destroyed.
        model.noMessage.observe(this, {
            binding.tvNoMessage.visibility = if (it) View.VISIBLE else View.GONE
        })
        binding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This runs after every edit, including a programmatic setText. An empty box hides the
            // clear icon and still sends "" to searchResult.
            override fun afterTextChanged(s: Editable?) {
                binding.imgDeleteSearchResult.visibility =
                    if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                model.searchResult(binding.etSearchMember.text.toString())
            }
        })
        binding.imgDeleteSearchResult.setOnClickListener {
            // Clearing goes through afterTextChanged, which hides this icon and reruns
            // searchResult with an empty query.
            binding.etSearchMember.setText("")
        }
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_file_record
    }

}
