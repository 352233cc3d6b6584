/*
 * Shows the members of one organisation unit, whose code and name arrive as the "organ_code" and
 * "organ_name" intent extras. initView copies the extras into the two fields. initData then uses
 * them: the name becomes the toolbar title and the code drives the member request. The list is a
 * vertical RecyclerView whose adapter is built and owned by MemberViewModel.
 */
package com.norravio.ychat.ui.main.book.member

import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityDepartmentMemberBinding

class DepartmentMemberActivity :
    BaseMVVMActivity<ActivityDepartmentMemberBinding, MemberViewModel>() {
    /**
     * Read by initData for the member request, so it must be filled by initView first.
     */
    var organCode: String = ""
    var organName: String = ""
    override fun createLayoutId(): Int {
        return R.layout.activity_department_member
    }

    override fun createViewModel(): MemberViewModel {
        return MemberViewModel()
    }

    /**
     * Dark status bar text and navigation icons. The toolbar is passed as the title bar so it sits
     * below the status bar.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this).statusBarDarkFont(true)
            .navigationBarColor(R.color.title_color)
            .navigationBarDarkIcon(true)
            .titleBar(binding.toolbar)
            .init()
    }

    override fun initView() {
        binding.model = model
        binding.activity = this
        organCode = intent.getStringExtra("organ_code").toString()
        organName = intent.getStringExtra("organ_name").toString()
    }

    override fun initListener() {
    }

    override fun initData() {
        binding.tvTitle.text = organName
        binding.rvMember.apply {
            // 布局管理器
            layoutManager = LinearLayoutManager(this@DepartmentMemberActivity)
            // Adapter
            adapter = model.initAdapter(this@DepartmentMemberActivity)
        }
        // Must come after initAdapter above, because the response is written into the view model's
        // lateinit adapter that initAdapter creates.
        model.requestData(this@DepartmentMemberActivity, organCode)
    }
}
