/*
 * Shows the merchant list with a search box, delegating loading and the adapter to
 * MerchantViewModel. The base activity's hooks set the layout and the view model, bind the binding
 * to both, attach the adapter the model builds, and wire the search controls. Every query goes
 * through model.requestData, where an empty string means the unfiltered list.
 */
package com.norravio.ychat.ui.main.message.visit.merchant

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMActivity
import com.norravio.ychat.databinding.ActivityMerchantListBinding

class MerchantListActivity : BaseMVVMActivity<ActivityMerchantListBinding, MerchantViewModel>() {
    override fun createViewModel(): MerchantViewModel {
        // A fresh model per activity instance; the base class is expected to hold it as model.
        return MerchantViewModel()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .init()
    }

    override fun createLayoutId(): Int {
        return R.layout.activity_merchant_list
    }

    override fun initView() {
        // Exposes the activity and model to the layout's data binding.
        binding.activity = this
        binding.model = model
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter comes from the model, so list updates happen there rather than here.
        binding.recyclerView.adapter = model.initAdapter(this)
    }

    override fun initListener() {
        binding.etSearchMember.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Pressing the keyboard's search action queries with the current text.
                model.requestData(v?.text.toString())
            }
            // Returning false leaves the event unconsumed, so the editor's default action handling
            // still runs.
            return@OnEditorActionListener false;
        })
        binding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the box holds text.
                binding.imgDeleteSearchResult.visibility =
                    if (s.toString().isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        binding.imgDeleteSearchResult.setOnClickListener {
            // Clearing the text hides the icon through the watcher above, then reloads the
            // unfiltered list.
            binding.etSearchMember.setText("")
            model.requestData("")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and on every return to the screen, always reloading unfiltered
        // even if the search box still holds text.
        model.requestData("")
    }
}
