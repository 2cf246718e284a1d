/*
 * Lists the bar lengths a chart can use, each paired with its text code. Minute lengths are plain
 * numbers, and day, week and month lengths take a letter suffix. toString writes the code and
 * fromValue reads it back, so the two round-trip.
 */
package com.fenrolix.android.entities.interval

enum class Interval(private val value: String) {
    ONE_MINUTE("1"),
    THREE_MINUTES("3"),
    FIVE_MINUTES("5"),
    FIFTEEN_MINUTES("15"),
    THIRTY_MINUTES("30"),
    ONE_HOUR("60"),
    TWO_HOURS("120"),
    FOUR_HOURS("240"),
    SIX_HOURS("360"),
    TWELVE_HOURS("720"),
    ONE_DAY("1D"),
    ONE_WEEK("1W"),
    ONE_MONTH("1M");

    override fun toString() = value

    companion object {
        /**
         * The match is exact and case-sensitive, so "1d" or "01" throws IllegalArgumentException
         * rather than falling back to a default.
         */
        fun fromValue(value: String): Interval = when(value) {
            ONE_MINUTE.value -> ONE_MINUTE
            THREE_MINUTES.value -> THREE_MINUTES
            FIVE_MINUTES.value -> FIVE_MINUTES
            FIFTEEN_MINUTES.value -> FIFTEEN_MINUTES
            THIRTY_MINUTES.value -> THIRTY_MINUTES
            ONE_HOUR.value -> ONE_HOUR
            TWO_HOURS.value -> TWO_HOURS
            FOUR_HOURS.value -> FOUR_HOURS
            SIX_HOURS.value -> SIX_HOURS
            TWELVE_HOURS.value -> TWELVE_HOURS
            ONE_DAY.value -> ONE_DAY
            ONE_WEEK.value -> ONE_WEEK
            ONE_MONTH.value -> ONE_MONTH
            else -> throw IllegalArgumentException("Invalid interval value $value")
        }
    }
}
