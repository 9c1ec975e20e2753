package com.cyvetix.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间扩展类
 */

/**
 * 格式化日期
 * @param formatStr String
 * @return [String]
 */
fun Date.format(formatStr: String): String {
    // Each call creates its own formatter because SimpleDateFormat is not thread-safe.
    return SimpleDateFormat(formatStr, Locale.CHINA).format(this)
}

/**
 * 字符串转日期
 * @receiver String
 * @param formatStr String
 * @return [Date]?
 */
fun String.format(formatStr: String): Date? {
    // parse throws ParseException on unmatched input rather than returning null.
    return SimpleDateFormat(formatStr, Locale.CHINA).parse(this)
}
