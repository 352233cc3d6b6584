/*
 * Holds the image-edit state: a fixed palette of hex colors, a doodle-mode toggle and the selected
 * color index. Before each change, the previously selected index is copied into preIndex.
 */
package com.norravio.ychat.ui.main.message.chat.image

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.norravio.ychat.base.BaseViewModel

class EditViewModel : BaseViewModel() {

    var colorList = arrayListOf<String>("#FFFFFF", "#000000", "#F7320F", "#FEBB48", "#06B011", "#157BFB", "#945AFC")
    var path = ""
    var isDoodleEditFlag = MutableLiveData<Boolean>()
    var selectedIndex = MutableLiveData<Int>()
    var preIndex = 0

    fun startDoodle(activity: Activity) {
        // An unset value counts as false, so the first call turns doodle mode on and each later
        // call flips it.
        isDoodleEditFlag.value = isDoodleEditFlag.value != true
    }

    fun onSelectedColor(index: Int) {
        selectedIndex.value?.let {
            preIndex = it
        }
        selectedIndex.value = index
    }
}
