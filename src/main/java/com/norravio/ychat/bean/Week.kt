/*
 * Lays out one calendar week as seven Day slots: 0 before position weekDay, then counting up from
 * firstDay until maxDay, then 0 again.
 */
package com.norravio.ychat.bean

class Week(firstDay: Int = 0, weekDay: Int = 0, maxDay: Int = firstDay + 6) {
    var days: Array<Day> = arrayOf(Day(), Day(), Day(), Day(), Day(), Day(), Day())

    init {
        var day = 0
        var calculate = 0
        // With firstDay 29, weekDay 5 and maxDay 31, the slots become 0,0,0,0,29,30,31.
        for (i in 1..7) {
            if (i == weekDay) {
                day = firstDay
                calculate = 1
            }
            days[i - 1] = Day(day)
            if (day == maxDay) {
                day = 0
                calculate = 0
            }
            day += calculate
        }
    }

    val lastDay: Int
        get() {
            var index = 6
            while (days[index].value == 0) {
                index--
            }
            return days[index].value
        }
}
