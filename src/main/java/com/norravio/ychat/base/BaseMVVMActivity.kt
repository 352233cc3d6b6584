/*
 * Extends the base activity with data binding, a ViewModel, MMKV storage, status-bar styling,
 * PermissionX permission requests and EventBus registration. Subclasses supply the layout and a
 * ViewModel instance, and binding and model are created lazily on first access. onCreate then ties
 * the binding to this activity's lifecycle and styles the bars. EventBus registration is opt-in
 * through initEventBus and is undone in onDestroy.
 */
package com.norravio.ychat.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.tencent.mmkv.MMKV
import com.norravio.ychat.R
import com.norravio.ychat.base.BaseViewModel.Companion.createViewModelFactory
import com.norravio.ychat.listener.OnRequestPermissionListener
import org.greenrobot.eventbus.EventBus

abstract class BaseMVVMActivity<DB : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {

    /**
     * On first read, DataBindingUtil.setContentView installs the layout from createLayoutId and
     * returns its binding.
     */
    val binding: DB by lazy { DataBindingUtil.setContentView<DB>(this, createLayoutId()) }
    /**
     * The instance from createViewModel only supplies the class and the factory. ViewModelProvider
     * returns a ViewModel of that class already held in this activity's store, if there is one.
     */
    val model: VM by lazy {
        val viewModel = createViewModel()
        ViewModelProvider(this, viewModel.createViewModelFactory()).get(viewModel.javaClass)
    }
    protected val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
    protected abstract fun createViewModel(): VM

    /**
     * lifecycleOwner must be set before bound LiveData can update the views. initView has already
     * run in BaseActivity.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        initStatusBar()
    }

    protected open fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.title_color)
            .navigationBarDarkIcon(true)
            .init()
    }

    fun requestPermission(permissions: ArrayList<String>, describe: String) {
        requestPermission(permissions, describe, null)
    }

    /**
     * 申请权限
     *
     * @param permissions 权限数组
     * @param describe 权限描述
     */
    fun requestPermission(permissions: ArrayList<String>, describe: String, onRequestPermissionListener: OnRequestPermissionListener?) {
        // Shows the describe text before asking, and a settings prompt for permanently denied
        // permissions. If any permission stays denied the activity finishes; otherwise the
        // optional listener's onSuccess runs.
        PermissionX.init(this)
            .permissions(permissions)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, describe, "同意", "拒绝")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "同意", "拒绝")
            }
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    finish()
                } else {
                    onRequestPermissionListener?.run {
                        onSuccess()
                    }
                }
            }
    }


    /**
     * In this single-permission form, a denial only shows a long toast and keeps the activity
     * open, and there is no success callback.
     */
    fun requestPermission(permission: String, describe: String) {
        PermissionX.init(this)
            .permissions(arrayListOf(permission))
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, describe, "同意", "拒绝")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "同意", "拒绝")
            }
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    ToastUtils.showLong("没有申请此权限，无法使用此功能！")
                }
            }
    }

    fun initEventBus() {
        // The isRegistered check lets this be called more than once without registering twice.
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
}
