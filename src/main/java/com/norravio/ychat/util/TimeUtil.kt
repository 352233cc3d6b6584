/*
 * Turns message timestamps into labels relative to now, using the device's default calendar and
 * time zone. formatTime gives a short label: HH:mm for today, 昨天 HH:mm for yesterday, a weekday
 * for two to six days back, and a date otherwise. parseFormatTime covers the same cases but adds
 * HH:mm to each. Both compare only year, month and day of month, so the day difference is counted
 * only inside the same month. The two trailing checks test whether a time lies within two or three
 * minutes of another.
 */
package com.norravio.ychat.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object TimeUtil {

    fun formatTime(time: Long?): String {
        if (time == null) return ""
        val week = listOf<String>(
            "周日",
            "周一",
            "周二",
            "周三",
            "周四",
            "周五",
            "周六"
        )

        return try {
            val now = Calendar.getInstance()
            val dateCalendar = Calendar.getInstance()
            dateCalendar.timeInMillis = time
            if (now.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)) {
                // Another month of the same year falls through to month and day, even one day
                // apart: a message from 31 March viewed on 1 April shows 3月31日, not 昨天.
                if (now.get(Calendar.MONTH) == dateCalendar.get(Calendar.MONTH)) {
                    // With now on the 15th and the message on the 12th, d is 3 and a weekday is
                    // shown. A message dated on a later day gives a negative d and lands in else
                    // as a date.
                    val d = now.get(Calendar.DAY_OF_MONTH) - dateCalendar.get(Calendar.DAY_OF_MONTH)
                    when (d) {
                        0 -> {
                            // 当天
                            getTime(time, "HH:mm")
                        }
                        1 -> {
                            // 昨天
                            "昨天 " + getTime(time, "HH:mm")
                        }
                        2, 3, 4, 5, 6 -> {
                            // 一周内，展示星期
                            week[dateCalendar.get(Calendar.DAY_OF_WEEK) - 1]
                        }
                        else -> {
                            // 一周外，展示日期
                            generateDataForTimeMillis(dateCalendar, false)
                        }
                    }
                } else {
                    generateDataForTimeMillis(dateCalendar, false)
                }
            } else {
                generateDataForTimeMillis(dateCalendar, true)
            }
        } catch (e: Exception) {
            // Any exception gives an empty label instead of throwing.
            e.printStackTrace()
            ""
        }
    }

    // 统一解析时间格式：当天 15:00，昨天 15:00，一周内 周一 15:00，本年 12月20日 15:00，否则 年月日 15:00
    fun parseFormatTime(time: Long?): String {
        if (time == null) return ""
        val week = listOf<String>(
            "周日",
            "周一",
            "周二",
            "周三",
            "周四",
            "周五",
            "周六"
        )
        return try {
            val now = Calendar.getInstance()
            val dateCalendar = Calendar.getInstance()
            dateCalendar.timeInMillis = time
            if (now.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)) {
                if (now.get(Calendar.MONTH) == dateCalendar.get(Calendar.MONTH)) {
                    val d = now.get(Calendar.DAY_OF_MONTH) - dateCalendar.get(Calendar.DAY_OF_MONTH)
                    when (d) {
                        0 -> {
                            // 当天
                            getTime(time, "HH:mm")
                        }
                        1 -> {
                            // 昨天
                            "昨天 " + getTime(time, "HH:mm")
                        }
                        // Unlike formatTime, every case after yesterday also carries HH:mm, for
                        // example 周一 15:00.
                        2, 3, 4, 5, 6 -> {
                            // 一周内，展示星期
                            week[dateCalendar.get(Calendar.DAY_OF_WEEK) - 1] + " " + getTime(
                                time,
                                "HH:mm"
                            )
                        }
                        else -> {
                            // 一周外，展示日期
                            generateDataForTimeMillis(dateCalendar, false) + " " + getTime(
                                time,
                                "HH:mm"
                            )
                        }
                    }
                } else {
                    generateDataForTimeMillis(dateCalendar, false) + " " + getTime(
                        time,
                        "HH:mm"
                    )
                }
            } else {
                generateDataForTimeMillis(dateCalendar, true) + " " + getTime(
                    time,
                    "HH:mm"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun getTime(time: Long?, timeFormat: String): String {
        if (time == null) return ""
        // A new SimpleDateFormat is made for each call, in the default locale and time zone, so no
        // formatter is shared between threads.
        return SimpleDateFormat(timeFormat).format(Date(time))
    }


    private fun generateDataForTimeMillis(
        dateCalendar: Calendar,
        isHaveYear: Boolean
    ): String {
        // Calendar.MONTH is zero-based, so January's 0 becomes 1 and a date prints as 1月5日, or
        // with the year in front when isHaveYear is true.
        val month = dateCalendar.get(Calendar.MONTH) + 1
        val day = dateCalendar.get(Calendar.DAY_OF_MONTH)
        return if (isHaveYear) {
            val year = dateCalendar.get(Calendar.YEAR)
            "${year}年${month}月${day}日"
        } else {
            "${month}月${day}日"
        }
    }

    /**
     * 是否在当前时间两分钟之内
     */
    fun isSecondMinuteForCurrent(receiverTime: Long) =
        System.currentTimeMillis() - receiverTime <= 120000L

    /**
     * 两个时间之差是否不超过三分钟
     */
    fun isThreeMinuteTimeDifference(preTime: Long, curTime: Long) = curTime - preTime <= 180000L
}
