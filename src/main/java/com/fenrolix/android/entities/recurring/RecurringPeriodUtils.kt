/*
 * Adds display text for weekly and monthly days, plus type checks, to RecurringPeriod. The JvmName
 * annotation exposes these to Java as the RecurringPeriodKt class.
 */
@file:JvmName("RecurringPeriodKt")

package com.fenrolix.android.entities.recurring

val RecurringPeriod.Weekly.dayOfWeekText: String
    get() {
        // An out-of-range value, which is possible when Weekly is built directly, gives an empty
        // string.
        return when (this.dayOfWeek) {
            1 -> "Monday"
            2 -> "Tuesday"
            3 -> "Wednesday"
            4 -> "Thursday"
            5 -> "Friday"
            6 -> "Saturday"
            7 -> "Sunday"
            else -> ""
        }
    }

val RecurringPeriod.Monthly.dayOfMonthText: String
    get() {
        // The suffix follows English ordinals: 11, 12 and 13 fall through to "th", while 21
        // becomes "21st".
        return if (dayOfMonth < 1 || dayOfMonth > 31) ""
        else if (dayOfMonth == 1 || dayOfMonth == 21 || dayOfMonth == 31) "${dayOfMonth}st"
        else if (dayOfMonth == 2 || dayOfMonth == 22) "${dayOfMonth}nd"
        else if (dayOfMonth == 3 || dayOfMonth == 23) "${dayOfMonth}rd"
        else "${dayOfMonth}th"
    }

val RecurringPeriod.isUnspecified: Boolean get() {
    return this is RecurringPeriod.Unspecified
}

fun RecurringPeriod.isDaily(): Boolean {
    return this is RecurringPeriod.Daily
}

fun RecurringPeriod.isWeekly(): Boolean {
    return this is RecurringPeriod.Weekly
}

fun RecurringPeriod.isMonthly(): Boolean {
    return this is RecurringPeriod.Monthly
}
