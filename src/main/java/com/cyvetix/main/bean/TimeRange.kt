/*
 * Serializable start and end times, each split into hour and minute strings.
 */
package com.cyvetix.main.bean

import java.io.Serializable

data class TimeRange(
    //开始小时
    var startHour: String,
    //开始分钟
    var startMinute: String,
    //结束小时
    var endHour:String,
    //结束分钟
    var endMinute: String
): Serializable
