/*
 * Sets up the screen for choosing members, with a vertical list of candidates and a horizontal
 * strip of people already selected. The caller's intent can supply the title and a type string,
 * which is stored in the view model's confirmType. The view model builds both adapters and loads
 * the candidate list.
 */
package com.norravio.ychat.ui.main.message.group.create

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityCreateGroupBinding

class CreateGroupActivity : BaseMVVMActivity<ActivityCreateGroupBinding, GroupViewModel>() {

    override fun createViewModel(): GroupViewModel {
        return GroupViewModel()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.title_color)
                .titleBar(binding.toolbar)
                .navigationBarDarkIcon(true)
                .init()
    }

    override fun initView() {
        binding.model = model
        binding.activity = this
        // The title and type are applied only when the intent has extras. Otherwise the layout's
        // default title remains and confirmType is left unchanged.
        if (intent.extras != null) {
            binding.tvTitle.text = intent.extras?.getString("title").toString()
            model.confirmType.value = intent.extras?.getString("type").toString()
        }
    }

    override fun initData() {
        binding.rvGroup.layoutManager = LinearLayoutManager(this)
        binding.rvGroup.adapter = model.initAdapter(this)
        model.requestList()

        // Selected entries scroll sideways, and the false argument keeps them in normal,
        // non-reversed order.
        binding.rvSelected.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelected.adapter = model.initSelectedAdapter(this)
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_create_group
    }

    override fun initListener() {

    }
}
