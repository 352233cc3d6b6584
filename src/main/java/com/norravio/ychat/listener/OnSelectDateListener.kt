/*
 * A single callback that hands the chosen java.util.Date to the listener.
 */
package com.norravio.ychat.listener

import java.util.Date

/**
 * 日期
 */
interface OnSelectDateListener {

    fun onDate(date: Date)
}
