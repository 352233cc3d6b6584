/*
 * onConfirm sets isConfirm to true, and ModifyGroupNameActivity observes that change to start the
 * group rename request.
 */
package com.norravio.ychat.ui.main.message.chat.modify

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.norravio.ychat.base.BaseViewModel

class ModifyGroupNameViewModel : BaseViewModel() {

    var isConfirm: MutableLiveData<Boolean> = MutableLiveData()

    fun onConfirm(activity: Activity) {
        isConfirm.value = true
    }

}
