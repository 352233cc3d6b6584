@file:JvmName("UtilsKt")

package com.norravio.ychat.util

import android.view.View
import com.blankj.utilcode.util.ToastUtils

fun String?.toast() {
    ToastUtils.showLong(this);
}

/**
 * isNULL 是否空
 * message toast内容
 */
fun String?.toastLong(message: String): Boolean {
    val isNULL = this == null || this.isEmpty()
    if (isNULL) {
        ToastUtils.showLong(message)
    }
    return isNULL
}

/**
 * View的扩展，再也不用每次都findViewById
 */
fun <T : View> View.getView(viewId: Int): T =
    findViewById(viewId) ?: throw IllegalStateException("No view found with id $viewId")
