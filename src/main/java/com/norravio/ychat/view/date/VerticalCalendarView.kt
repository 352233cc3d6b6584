/*
 * Shows a vertically scrolling list of months, oldest first, in which each month is a title, a row
 * of weekday names and one row per week of day cells. The months list is built once in init and is
 * the adapter's data, so an item's position is its index there. addEvent changes hasEvent flags on
 * that list's Day objects and notifies the adapter, and MonthAdapter rebuilds that month's views
 * on bind. A day click reports the day, month, year and current event flag to the one listener, if
 * one has been set.
 */
package com.norravio.ychat.view.date

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.norravio.ychat.R
import com.norravio.ychat.bean.Day
import com.norravio.ychat.bean.Month
import java.util.Calendar

/**
 * 竖向滚动的日历：从去年一月（或更早有事件的一年的一月）到本月，每月一块（标题、星期行、4~6 周），有事件的日期标为圆点底色
 */
class VerticalCalendarView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    interface OnDayClickListener {
        fun onClick(day: Int, month: Int, year: Int, hasEvent: Boolean)
    }

    /**
     * Null until setOnDayClickListener is called, and clicks before then do nothing; a later call
     * replaces the earlier listener.
     */
    private var onDayClickListener: OnDayClickListener? = null
    /**
     * Ordered from oldest to newest, and addEvent may insert earlier years at index 0, so an
     * adapter position is always an index into this list.
     */
    private val months = ArrayList<Month>()
    private val monthAdapter = MonthAdapter()

    init {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so adding 1 gives the 1..12 values that Month, the title
        // and addEvent's month argument use.
        val month = calendar.get(Calendar.MONTH) + 1
        for (y in year - 1..year) {
            for (m in 1..12) {
                // Last year's months are all kept, and this year's stop at the current month. For
                // example, in March this yields twelve months of last year plus January to March,
                // so 15 items.
                if (y < year || m <= month) months.add(Month(m, y))
            }
        }
        layoutManager = LinearLayoutManager(context)
        adapter = monthAdapter
        // The current month comes last and is shown first.
        scrollToPosition(months.size - 1)
    }

    fun setOnDayClickListener(listener: OnDayClickListener) {
        onDayClickListener = listener
    }

    /**
     * 标记某天有事件（event 为 0 时取消）；早于日历起点的年份先从其一月起加在前面，晚于本月的日期不作处理
     */
    fun addEvent(day: Int, month: Int, year: Int, event: Int) {
        // Only a non-zero event grows the list. Clearing an event in a year before the first one
        // finds no month at the lookup below and returns.
        if (event != 0 && year < months[0].year) {
            val earlier = ArrayList<Month>()
            for (y in year until months[0].year) {
                for (m in 1..12) earlier.add(Month(m, y))
            }
            // The months are inserted before the lookup below, so the index it finds already
            // counts the prepended items. For example, if the list starts at 2023 and year is
            // 2021, 24 months are inserted at position 0.
            months.addAll(0, earlier)
            monthAdapter.notifyItemRangeInserted(0, earlier.size)
        }
        // A month after the current one, or one that is not in the list, gives -1 and the call
        // returns with nothing changed.
        val index = months.indexOfFirst { it.value == month && it.year == year }
        if (index < 0) return
        for (week in months[index].weeks) {
            for (d in week.days) {
                // Any non-zero event marks the day, and 0 clears it. Every cell in the month whose
                // value equals day is updated.
                if (d.value == day) d.hasEvent = event != 0
            }
        }
        // Rebinding the whole month item makes onBindViewHolder rebuild its rows, so the new flag
        // shows as the circle background.
        monthAdapter.notifyItemChanged(index)
    }

    /**
     * An inner class, so that it reads the outer months list and onDayClickListener directly.
     */
    private inner class MonthAdapter : Adapter<ViewHolder>() {

        override fun getItemCount(): Int = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val layout = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                setPadding(0, SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f))
            }
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // layout, and all content is added on bind.
            return object : ViewHolder(layout) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val month = months[position]
            val layout = holder.itemView as LinearLayout
            // A recycled holder still has the rows of the month it showed before, and without
            // clearing them the new rows would be stacked under the old ones.
            layout.removeAllViews()
            layout.addView(TextView(context).apply {
                text = "${month.year}年${month.value}月"
                textSize = 16f
                setTextColor(Color.parseColor("#333333"))
                setPadding(SizeUtils.dp2px(16f), 0, 0, SizeUtils.dp2px(8f))
            })
            // Seven header cells, from Sunday to Saturday, built with the same cell() style as the
            // day cells so that the columns line up.
            layout.addView(row(arrayOf("日", "一", "二", "三", "四", "五", "六").map { name ->
                cell().apply {
                    text = name
                    setTextColor(Color.parseColor("#888888"))
                }
            }))
            for (week in month.weeks) {
                layout.addView(row(week.days.map { day -> dayCell(day, month) }))
            }
        }

        private fun row(cells: List<TextView>): LinearLayout =
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                // A width of 0 with weight 1 gives each cell an equal share of the row's width, at
                // a fixed 40dp height.
                for (cell in cells) addView(cell, LinearLayout.LayoutParams(0, SizeUtils.dp2px(40f), 1f))
            }

        private fun cell(): TextView = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 14f
        }

        // A day of 0 is a blank cell before the 1st or after the last day.
        private fun dayCell(day: Day, month: Month): TextView = cell().apply {
            // A blank cell keeps no text, no background and no click listener.
            if (day.value == 0) return@apply
            text = day.value.toString()
            if (day.hasEvent) {
                setTextColor(Color.WHITE)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(ContextCompat.getColor(context, R.color.chat_send_btn))
                }
            } else {
                setTextColor(Color.parseColor("#333333"))
            }
            // The listener and day.hasEvent are read when the click happens, so a listener set
            // after binding, or a flag changed since binding, is still honoured.
            setOnClickListener {
                onDayClickListener?.onClick(day.value, month.value, month.year, day.hasEvent)
            }
        }
    }
}
