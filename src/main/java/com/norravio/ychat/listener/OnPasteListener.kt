/*
 * A single no-argument callback invoked when the user pastes.
 */
package com.norravio.ychat.listener

/**
 * 用户粘贴
 */
interface OnPasteListener {
    fun onPaste()
}
