/*
 * Shows the contacts book tab: a toolbar laid out under the status bar, and a list built by
 * BookViewModel that gets a header row and is then filled from the organ query.
 */
package com.norravio.ychat.ui.main.book

import com.gyf.immersionbar.ImmersionBar
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseMVVMFragment
import com.norravio.ychat.databinding.FragmentBookBinding
import androidx.recyclerview.widget.LinearLayoutManager

class BookFragment : BaseMVVMFragment<FragmentBookBinding, BookViewModel>() {
    override fun createViewModel(): BookViewModel {
        return BookViewModel()
    }

    override fun createLayoutId(): Int {
        return R.layout.fragment_book
    }

    override fun initView() {
        ImmersionBar.with(requireActivity()).titleBar(binding.toolbar).statusBarDarkFont(true).init()
        binding.model = model
        binding.activity = requireActivity()
    }

    override fun initListener() {

    }

    override fun initData() {
        // initAdapter has to run before addHeaderView and queryData. Both use the lateinit adapter
        // it assigns and would throw if it were still unset.
        binding.rvBook.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvBook.adapter = model.initAdapter(requireActivity())
        model.addHeaderView(requireActivity())
        model.queryData()
    }
}
