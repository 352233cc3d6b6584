/*
 * Gives fragments data binding and a lazily created ViewModel. onCreateView inflates the layout
 * into binding and returns its root, so binding is usable only from that point on. EventBus
 * registration is opt-in via intiEventBus and is removed when the view or the fragment is
 * destroyed.
 */
package com.norravio.ychat.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.norravio.ychat.base.BaseViewModel.Companion.createViewModelFactory
import org.greenrobot.eventbus.EventBus

/**
 * 描述：Fragment MVVM的基类
 */
abstract class BaseMVVMFragment<DB : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {

    protected abstract fun createViewModel(): VM

    protected val model: VM by lazy {
        val viewModel = createViewModel()
        ViewModelProvider(this, viewModel.createViewModelFactory()).get(viewModel.javaClass)
    }

    protected lateinit var binding: DB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, createLayoutId(), container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    //EventBus注册
    fun intiEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Unregistering here also stops events once the view is gone; the isRegistered checks keep
     * onDestroy from unregistering a second time.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
