/*
 * Lets the user search for and pick people to add to a group. The launching intent supplies the
 * group code, group name and member user codes, which go into GroupMemberViewModel. That model
 * also builds the list adapter and is asked to request its data. The confirm label follows the
 * model's memberCount, and the search text is passed to onMatchUserName both on every edit and on
 * the keyboard's search action.
 */
package com.norravio.ychat.ui.main.message.chat.member

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityAddReduceGroupMemberBinding

class AddGroupMemberActivity :
    BaseMVVMActivity<ActivityAddReduceGroupMemberBinding, GroupMemberViewModel>() {

    override fun createViewModel(): GroupMemberViewModel {
        return GroupMemberViewModel()
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_add_reduce_group_member
    }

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
        model.groupCode = intent.getStringExtra("groupCode").toString()
        model.groupName = intent.getStringExtra("groupName").toString()
        // The extra must have been put as a serializable ArrayList of strings, or this cast
        // throws.
        model.groupMemberUserCodes =
            intent.getSerializableExtra("groupMemberUserCode") as ArrayList<String>
    }

    override fun initData() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        // initAdapter runs before requestData, so the model already holds the adapter when data is
        // requested.
        binding.rvList.adapter = model.initAdapter(this)
        model.requestData()
        model.memberCount.observe(this) {
            // For example, a count of 3 shows 完成(3), while a count of zero or less shows only 完成.
            binding.tvConfirm.text = if (it > 0) "完成($it)" else "完成"
        }
    }

    override fun initListener() {
        binding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Filtering runs after every change, so clearing the field calls onMatchUserName with
            // an empty string.
            override fun afterTextChanged(s: Editable?) {
                val searchContent: String = binding.etSearchMember.getText().toString()
                model.onMatchUserName(searchContent)
            }

        })
        binding.etSearchMember.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Only the search action triggers filtering; other editor actions fall through.
                // The same text was already filtered by afterTextChanged.
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        val searchContent = binding.etSearchMember.text.toString()
                        model.onMatchUserName(searchContent)
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs.
                return false
            }

        })
    }
}
