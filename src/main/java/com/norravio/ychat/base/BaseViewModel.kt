/*
 * Base ViewModel that gives subclasses a lazily created default MMKV store and helpers to finish
 * or launch activities. It also adds an extension that wraps any subclass instance in a
 * BaseModelFactory.
 */
package com.norravio.ychat.base

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tencent.mmkv.MMKV

abstract class BaseViewModel: ViewModel(){
    protected val mmkv by lazy {
        MMKV.defaultMMKV()
    }

    open fun onFinish(activity: Activity) {
        activity.finish()
    }

    /**
     * Delegates with a new empty Intent, so clazz must still be non-null.
     */
    open fun startActivity(activity: Activity, clazz: Class<*>?) {
        startActivity(activity, clazz, Intent())
    }

    open fun startActivity(activity: Activity, clazz: Class<*>?, intent: Intent) {
        // Sets the target class on the caller's intent, keeping its extras; a null clazz throws at
        // the !! check.
        intent.setClass(activity, clazz!!)
        activity.startActivity(intent)
    }

    companion object {
        fun <T : BaseViewModel> T.createViewModelFactory(): ViewModelProvider.Factory {
            return BaseModelFactory(this)
        }
    }
}
