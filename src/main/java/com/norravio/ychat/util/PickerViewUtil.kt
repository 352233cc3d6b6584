/*
 * Opens a time picker and hands the chosen Date to the listener when the user confirms.
 */
package com.norravio.ychat.util

import android.content.Context
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.norravio.ychat.listener.OnSelectDateListener

/**
 * PickerView时间选择
 */
class PickerViewUtil {
    fun selectTime(context: Context, onSelectDateListener: OnSelectDateListener) {
        val pickerView = TimePickerBuilder(
            context
        ) { date, _ -> onSelectDateListener.onDate(date) }
            .setSubmitText("確定")
            .setCancelText("取消")
            .setTitleText("选择时间")
            .setOutSideCancelable(true)
            .isCyclic(true) //循环滚动
            .isCenterLabel(true)
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setLabel("年", "月", "日", "时", "分", "")
            .build()
        pickerView.show()
    }
}
