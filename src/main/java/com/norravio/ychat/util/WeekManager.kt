/*
 * Splits a calendar month into the weeks of a month grid. getWeeks asks getWeekCount how many rows
 * the month needs, finds the weekday of day 1 with a day-of-week formula, reads the month length,
 * then builds that many Week objects, each starting one past the previous one's lastDay. Weekdays
 * run 1 to 7; only the first week starts mid-row, later ones at weekday 1.
 */
package com.norravio.ychat.util

import com.norravio.ychat.bean.Week

/**
 * 功能说明：获取日历中某月对应的所有周
 */
object WeekManager {

    fun getWeeks(month: Int, year: Int): ArrayList<Week> {
        val mWeekCount = getWeekCount(month, year)
        val weeks = ArrayList<Week>()
        val wDay = 1
        var weekDay = getWeekDay(wDay, month, year) //获取当前月的第一天是周几
        val weekMaxDay = getWeekMaxDay(month, year) //获取当前月的最大天数
        var firstDay = wDay
        for (w in 1..mWeekCount) {
            val week = Week(firstDay, weekDay, weekMaxDay)
            weeks.add(week)
            firstDay = week.lastDay + 1
            weekDay = 1
        }
        return weeks
    }

    /**
     * 获取某年某月某日是星期几
     */
    private fun getWeekDay(d: Int, month: Int, year: Int): Int {
        var y = year
        var m: Int
        // January and February count as months 13 and 14 of the year before, so the leap day falls
        // at the end of the counted year.
        if (month == 1) {
            m = 13
            y = year - 1
        } else {
            m = month
        }
        if (month == 2) {
            m = 14
            y = year - 1
        }
        // Example: 1 Jan 2024 uses m = 13 and y = 2023, sums to 2550 and leaves 2 after mod 7.
        var week = d + m * 2 + (m + 1) * 3 / 5 + y + y / 4 - y / 100 + y / 400 + 2
        week %= 7
        return if (week != 0) {
            week
        } else {
            7
        }
    }

    /**
     *获取当前月的周数，4,5,6 三种
     */
    private fun getWeekCount(month: Int, year: Int): Int {
        val weekDay = getWeekDay(1, month, year)
        if (month == 4 || month == 6 || month == 9 || month == 11) {
            return if (weekDay == 7) 6 else 5
        } else if (month == 2) {
            return if (isLeapYear(year)) {
                5
            } else {
                if (weekDay <= 1) 4 else 5
            }
        }
        return if (weekDay <= 5) 5 else 6
    }

    /**
     *获取当前月的MAX天数
     */
    private fun getWeekMaxDay(month: Int, year: Int): Int {
        if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30
        } else if (month == 2) {
            return if (isLeapYear(year)) 29 else 28
        }
        return 31
    }

    /**
     * 是否是闰年
     */
    private fun isLeapYear(year: Int): Boolean {
        return year % 4 <= 0 && (year % 100 > 0 || year % 400 <= 0)
    }
}
