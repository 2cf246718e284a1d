/*
 * Appends an English ordinal suffix to an integer, returning empty for zero.
 */
package com.fenrolix.core.utils

fun getOrdinal(value: Int): String {
    if (value == 0) return ""
    val suffix = when {
        // Teens such as 12 and 112 take th.
        value % 100 in 11..13 -> "th"
        value % 10 == 1 -> "st"
        value % 10 == 2 -> "nd"
        value % 10 == 3 -> "rd"
        else -> "th"
    }
    return "$value$suffix"
}
