/*
 * Shows the current user's group chats in a vertical list and closes once a group is picked. The
 * base activity calls the overridden hooks, and the view model supplies the adapter, loads the
 * data and handles item clicks. The binding gets both the view model and this activity so the
 * layout can reach them.
 */
package com.norravio.ychat.ui.main.message.group

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityGroupListBinding

class GroupListActivity : BaseMVVMActivity<ActivityGroupListBinding, GroupListViewModel>() {

    override fun createViewModel(): GroupListViewModel {
        return GroupListViewModel()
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
    }

    override fun initData() {
        binding.rvGroupList.layoutManager = LinearLayoutManager(this)
        // The adapter must be created before the request starts, because the request's callback
        // writes into the view model's adapter field.
        binding.rvGroupList.adapter = model.initAdapter(this)
        model.requestData(this)
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_group_list
    }

    override fun initListener() {

    }
}
