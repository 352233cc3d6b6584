/*
 * Shows workspace entries as a vertical list. Data setup attaches the adapter that WorkViewModel
 * builds, an empty-state tip follows the model's noData flag, and the data is requested again on
 * each resume.
 */
package com.norravio.ychat.ui.main.work

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMFragment
import com.norravio.ychat.databinding.FragmentWorkBinding

class WorkFragment : BaseMVVMFragment<FragmentWorkBinding, WorkViewModel>() {

    override fun initView() {
        ImmersionBar.with(requireActivity())
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()
        binding.model = model
        binding.activity = requireActivity()
    }

    override fun initData() {
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvList.adapter = model.initListAdapter(requireActivity())
    }

    override fun initListener() {
        // Observed with the fragment as lifecycle owner, so updates reach the tip only while the
        // fragment is started.
        model.noData.observe(this, Observer {
            binding.llTips.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    override fun onResume() {
        super.onResume()
        // The request reads the model's adapter, so initListAdapter must have run first; it also
        // refreshes the list after returning from a page the list opened.
        model.requestCategoryData()
    }

    override fun createViewModel() = WorkViewModel()

    override fun createLayoutId(): Int {
        return R.layout.fragment_work
    }

}
