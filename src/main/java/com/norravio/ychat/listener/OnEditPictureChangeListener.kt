/*
 * Two no-argument callbacks, onChange and onStop, for updates to a picture being edited.
 */
package com.norravio.ychat.listener

/**
 * 图片编辑变化
 */
interface OnEditPictureChangeListener {

    fun onChange()
    fun onStop()
}
