/*
 * Hosts a picker for choosing a group member, or all members, and wires the binding to
 * RemindViewModel. It loads the group's members into a list. It switches between the title and the
 * search field as the model's search flag changes, and it feeds each edit of the search text to
 * the model's filter.
 */
package com.norravio.ychat.ui.main.message.chat.remind

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityChatRemindBinding

class ChatRemindActivity : BaseMVVMActivity<ActivityChatRemindBinding, RemindViewModel>() {




    override fun createViewModel(): RemindViewModel {
        return RemindViewModel()
    }



    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this).statusBarDarkFont(true)
            .titleBar(binding.toolbar).init()
    }

    override fun initView() {

        binding.model = model
        binding.activity = this
        // A missing extra becomes the text "null" through toString, and setData then queries with
        // that as the group code.
        model.groupCode = intent.getStringExtra("groupCode").toString()

    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter must exist before setData runs, because setData writes the loaded members
        // into it.
        binding.recyclerView.adapter = model.initAdapter(this)
        model.setData()
    }

    override fun initListener() {
        model.isSearchFlag.observe(this, {
            binding.tvTitle.visibility = if (it) View.GONE else View.VISIBLE
            binding.llEdit.visibility = if (it) View.VISIBLE else View.GONE
            // Leaving search mode puts the full member list back, discarding any filter.
            if (!it) {
                model.adapter.setList(model.list)
                model.adapter.notifyDataSetChanged()
            }
        })

        //搜索result
        binding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                model.searchResult(s.toString())
            }
        })
    }

    override fun createLayoutId() = R.layout.activity_chat_remind
}
