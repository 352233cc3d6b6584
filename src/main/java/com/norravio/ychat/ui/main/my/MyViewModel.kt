/*
 * Navigation handlers for the profile tab. Each method opens one screen from the given activity
 * through the base startActivity, with no extras.
 */
package com.norravio.ychat.ui.main.my

import android.app.Activity
import com.norravio.ychat.base.BaseViewModel
import com.norravio.ychat.ui.main.my.collection.CollectionActivity
import com.norravio.ychat.ui.main.my.set.SetActivity
import com.norravio.ychat.ui.main.my.user.MyUserInfoActivity

class MyViewModel : BaseViewModel() {
    fun onUserInfo(activity: Activity) {
        startActivity(activity, MyUserInfoActivity::class.java)
    }

    fun onCollection(activity: Activity) {
        startActivity(activity, CollectionActivity::class.java)
    }

    fun onSetting(activity: Activity) {
        startActivity(activity, SetActivity::class.java)
    }
}
