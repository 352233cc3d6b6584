/*
 * Shows the screen for choosing group members to remove. It reads the group code and name from the
 * intent and hands them to the view model. It binds the member list and the search box to that
 * model, and redraws the title and the delete button whenever the model's member and selection
 * counts change. initView must run before initData, because requestData queries with the group
 * code that initView stores.
 */
package com.norravio.ychat.ui.main.message.chat.member

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityDeleteGroupMemberBinding
import me.devilsen.czxing.compat.ContextCompat

class DeleteGroupMemberActivity : BaseMVVMActivity<ActivityDeleteGroupMemberBinding, DeleteGroupMemberViewModel>() {

    override fun createViewModel(): DeleteGroupMemberViewModel = DeleteGroupMemberViewModel()

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.title_color)
            .navigationBarDarkIcon(true)
            .titleBar(binding.toolbar)
            .init()
    }

    override fun createLayoutId(): Int = R.layout.activity_delete_group_member

    override fun initView() {
        binding.model = model
        binding.activity = this
        // getStringExtra returns a nullable String, so a missing extra becomes the text "null"
        // here, not an empty string.
        model.groupCode = intent.getStringExtra("groupCode").toString()
        model.groupName = intent.getStringExtra("groupName").toString()
    }

    override fun initData() {
        binding.rvMember.layoutManager = LinearLayoutManager(this)
        // The adapter is built before requestData runs because the request callback and the search
        // filter both use the model's lateinit adapter.
        binding.rvMember.adapter = model.initAdapter(this)
        model.requestData(this)
        // The count is appended in parentheses only when it is positive, so 5 shows as "聊天成员(5)"
        // and 0 shows the bare title.
        model.memberCount.observe(this) {
            binding.tvTitle.text = if (it > 0) {
                "聊天成员($it)"
            }else{
                "聊天成员"
            }
        }
        model.selectCount.observe(this) {
            // The button is enabled, tinted and labelled with the count only while at least one
            // member is selected; at zero it is disabled and its background is cleared.
            if (it > 0) {
                binding.tvDelete.text = "删除($it)"
                binding.tvDelete.isEnabled = true
                binding.tvDelete.background = ContextCompat.getDrawable(this, R.drawable.ripple_delete_group_member_bg)
                binding.tvDelete.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                binding.tvDelete.text = "删除"
                binding.tvDelete.isEnabled = false
                binding.tvDelete.background = null
                binding.tvDelete.setTextColor(ContextCompat.getColor(this, R.color.msg_list_gray_color))
            }
        }
    }

    override fun initListener() {
       binding.etSearchMember.addTextChangedListener(object: TextWatcher{
           override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

           }

           override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

           }

           // Filtering runs after every edit, so clearing the box calls onMatchUserName with an
           // empty string and restores the full list.
           override fun afterTextChanged(s: Editable?) {
               val result = binding.etSearchMember.text.toString()
               model.onMatchUserName(result)
           }
       })
        binding.etSearchMember.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                val result = binding.etSearchMember.text.toString()
                model.onMatchUserName(result)
            }
            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs after the search.
            false
        }
    }

}
