/*
 * Shows the user's collection list. It styles the system bars, binds itself and the view model
 * into the layout, and attaches a vertical list whose adapter comes from the view model.
 */
package com.norravio.ychat.ui.main.my.collection

import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityCollectionBinding

class CollectionActivity : BaseMVVMActivity<ActivityCollectionBinding, CollectionViewModel>() {
    override fun initStatusBar() {
        // The base setup runs first, and then the toolbar becomes the title bar and the navigation
        // bar takes the title color.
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
        binding.rvCollection.layoutManager = LinearLayoutManager(this)
        binding.rvCollection.adapter = model.initAdapter(this)
        // This runs after initAdapter, so the view model's lateinit adapter exists before any
        // request uses it.
        model.requestData()
    }

    override fun initListener() {

    }

    override fun createLayoutId(): Int {
        return R.layout.activity_collection
    }

    override fun createViewModel(): CollectionViewModel = CollectionViewModel()

}
