package com.norravio.ychat.listener

/**
 * 允许使用权限
 */
interface OnRequestPermissionListener {
    /**
     * 允许使用权限
     */
    fun onSuccess()
}
