/*
 * Builds a month's weeks via WeekManager, taking lastDay from the final week.
 */
package com.norravio.ychat.bean

import com.norravio.ychat.util.WeekManager

class Month(var value:Int , var year:Int){
    var weeks:ArrayList<Week> = WeekManager.getWeeks(value , year)
    var lastDay = weeks[weeks.size-1].lastDay

}
