/*
 * Builds a visit form. It has a three-column grid of signs and a five-column grid of visitors,
 * whose adapters come from the view model. A phone/door mode toggle and a yes/no radio group write
 * into view-model values. Start and end time labels are fed from LiveData. Data picked on other
 * screens arrives as EventBus events, which initView registers for before initData builds the
 * grids. Each event type casts its content to a different bean and updates the matching list or
 * merchant panel.
 */
package com.norravio.ychat.ui.main.message.visit

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.bean.ClockBean
import com.norravio.ychat.bean.MerchantBean
import com.norravio.ychat.bean.UserInfoBean
import com.norravio.ychat.bean.chat.EventBean
import com.norravio.ychat.databinding.ActivityVisitBinding
import com.norravio.ychat.util.GridItemDecoration
import com.norravio.ychat.util.ImageUtils
import org.greenrobot.eventbus.Subscribe

class VisitActivity : BaseMVVMActivity<ActivityVisitBinding, VisitViewModel>() {

    override fun createLayoutId(): Int = R.layout.activity_visit

    override fun createViewModel(): VisitViewModel = VisitViewModel()

    override fun initStatusBar() {
        super.initStatusBar()
        // titleBar offsets the toolbar below the status bar, and the dark font keeps status icons
        // readable on a light background.
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(true).init()
    }

    override fun initView() {
        initEventBus()
        binding.activity = this
        binding.model = model
    }

    override fun initData() {
        binding.rvSignContainer.layoutManager = GridLayoutManager(this, 3)
        // The first argument, 3, matches the column count of the layout manager above, as 5 does
        // for the visitor grid.
        val signDecoration = GridItemDecoration(3, SizeUtils.dp2px(2f), true, true)
        binding.rvSignContainer.addItemDecoration(signDecoration)
        binding.rvSignContainer.adapter = model.initSignAdapter(this)
        binding.rvUserContainer.layoutManager = GridLayoutManager(this, 5)
        val userDecoration = GridItemDecoration(5, SizeUtils.dp2px(2f), true, true)
        binding.rvUserContainer.addItemDecoration(userDecoration)
        binding.rvUserContainer.adapter = model.initVisitorAdapter(this)
        model.init()
    }

    override fun initListener() {
        // Observing with this activity as owner stops label updates once the screen is destroyed.
        model.startTime.observe(this, { s ->
            binding.tvStartTime.text = s.toString()
        })
        model.endTime.observe(this, { s ->
            binding.tvEndTime.text = s.toString()
        })
        binding.tvModePhone.setOnClickListener {
            // visitMode uses 0 for phone and 1 for door. resetBg reads the value, so it must be
            // set first.
            model.visitMode.value = 0
            resetBg()
        }
        binding.tvModeDoor.setOnClickListener {
            model.visitMode.value = 1
            resetBg()
        }
        // Only rb_yes maps isKp to 0. Any other id, including -1 after the group's selection is
        // cleared, maps to 1 and checks rb_no.
        binding.rgKp.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_yes) {
                model.isKp.value = 0
                group.check(R.id.rb_yes)
            } else {
                model.isKp.value = 1
                group.check(R.id.rb_no)
            }
        }
    }

    // 根据拜访方式切换两个按钮的选中样式
    private fun resetBg() {
        // Any value other than 0, including null, styles the door button as selected.
        if (model.visitMode.value == 0) {
            binding.tvModePhone.setTextColor(Color.WHITE)
            binding.tvModePhone.background = getDrawable(R.drawable.shape_visit_mode_selected_bg)
            binding.tvModeDoor.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvModeDoor.background = getDrawable(R.drawable.shape_visit_mode_bg)
        } else {
            binding.tvModePhone.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.tvModePhone.background = getDrawable(R.drawable.shape_visit_mode_bg)
            binding.tvModeDoor.setTextColor(Color.WHITE)
            binding.tvModeDoor.background = getDrawable(R.drawable.shape_visit_mode_selected_bg)
        }
    }

    @Subscribe
    fun onEvent(eventBean: EventBean) {
        // Unmatched event types are ignored. Each branch casts content with as, which throws if
        // the sender put a different bean in.
        when (eventBean.type) {
            "extra_crop_sign_path" -> {
                binding.rvSignContainer.visibility = View.VISIBLE
                // Signs are appended, so repeated events accumulate in the grid, and the first one
                // makes it visible.
                model.signList.add(eventBean.content as ClockBean)
                model.signAdapter.setList(model.signList)
                model.signAdapter.notifyDataSetChanged()
            }
            "extra_selected_merchant" -> {
                val merchantBean = eventBean.content as MerchantBean
                binding.llMerchantInfoAndPunchIn.visibility = View.VISIBLE
                // Code and name are kept in the view model as well as shown in the merchant panel.
                model.merchantCode.value = merchantBean.customerCode
                model.merchantName.value = merchantBean.customerName
                ImageUtils.load(this, merchantBean.customerLogo, binding.imgLogo)
                binding.tvMerchantName.text = merchantBean.customerName
                binding.tvMerchantPhone.text = "联系方式：${merchantBean.phone}"
            }
            "extra_user_info_list" -> {
                // The visitor list is replaced rather than appended. Each user becomes a
                // MerchantBean carrying only name, logo and user code.
                val userList = eventBean.content as ArrayList<UserInfoBean>
                val list = arrayListOf<MerchantBean>()
                for (userBean in userList){
                    val merchantBean = MerchantBean()
                    merchantBean.userName = userBean.name
                    merchantBean.userLogo = userBean.logo
                    merchantBean.userCode = userBean.userCode
                    list.add(merchantBean)
                }
                model.userList = list
                model.userAdapter.setList(model.userList)
                model.userAdapter.notifyDataSetChanged()
            }
        }
    }

}
