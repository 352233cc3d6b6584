/*
 * Holds a day number and whether it has an event, defaulting to 0 and false.
 */
package com.norravio.ychat.bean

class Day(var value:Int = 0 , var hasEvent:Boolean = false)
