/*
 * Shows the company book screen, whose list comes from CompanyBookViewModel. That view model loads
 * the organ list and opens a department's members when a row is tapped. The activity also listens
 * on the event bus and closes itself when a jump_to_main_start_chat event arrives.
 */
package com.norravio.ychat.ui.main.book.company

import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.databinding.ActivityCompanyBookBinding
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.Subscribe

class CompanyBookActivity : BaseMVVMActivity<ActivityCompanyBookBinding, CompanyBookViewModel>() {
    override fun createViewModel(): CompanyBookViewModel {
        return CompanyBookViewModel()
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_company_book
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.title_color).navigationBarDarkIcon(true).titleBar(binding.toolbar).init()
    }

    override fun initView() {
        initEventBus()
        binding.model = model
        binding.activity = this
    }

    override fun initListener() {

    }

    override fun initData() {
        binding.rvContacts.layoutManager = LinearLayoutManager(this)
        // The adapter has to exist before queryData, because its callback writes rows into it.
        binding.rvContacts.adapter = model.initAdapter(this)
        model.queryData()
    }

    /**
     * EventBus calls this for each posted EventBean while the activity is registered. Any type
     * other than jump_to_main_start_chat is ignored, and so is a null type.
     */
    @Subscribe
    fun onClose(eventBean: EventBean) {
        if ("jump_to_main_start_chat" == eventBean.type) {
            finish()
        }
    }
}
