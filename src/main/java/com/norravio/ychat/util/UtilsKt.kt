/*
 * String extensions that show a long toast, and a typed findViewById that throws when the id is
 * absent, each also offered as a plain top-level function under its own JVM name.
 */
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
    // Null and empty both count as missing; true means the toast was shown.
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

/**
 * toast(msg) 与 msg.toast() 相同
 */
@JvmName("toastMessage")
fun toast(msg: String?) = msg.toast()

/**
 * getView(view, id) 与 view.getView(id) 相同
 */
@JvmName("getViewOf")
fun <T : View> getView(view: View, viewId: Int): T = view.getView(viewId)
