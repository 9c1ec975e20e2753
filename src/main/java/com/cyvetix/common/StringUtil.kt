package com.cyvetix.common

object StringUtil {
    // Mobile numbers (11 digits from 13x-19x) and landlines (area code 0xx(x), 7-8 digits),
    // spaces or dashes allowed between the groups.
    private val PHONE = Regex("(?<!\\d)(1[3-9]\\d([ -]?\\d){8}|0\\d{2,3}[ -]?\\d{7,8})(?!\\d)")

    fun containsPhoneNumber(text: String): Boolean {
        return PHONE.containsMatchIn(text)
    }
}
