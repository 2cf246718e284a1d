/*
 * Models how often something repeats: unspecified, daily, weekly on a day of the week, or monthly
 * on a day of the month. fromParams turns a raw type string and a day string into one of these,
 * and any input it cannot parse becomes Unspecified instead of an error. Only fromParams checks
 * the day ranges, so constructing Weekly or Monthly directly accepts any Int.
 */
package com.fenrolix.android.entities.recurring

sealed class RecurringPeriod {
    data object Unspecified : RecurringPeriod()

    data object Daily : RecurringPeriod()

    /**
     * @property dayOfWeek 1 - Monday (D)
     */
    data class Weekly(
        val dayOfWeek: Int,
    ) : RecurringPeriod() {
    }

    data class Monthly(
        val dayOfMonth: Int,
    ) : RecurringPeriod()

    /**
     * Returns a label for the three concrete periods and an empty string for Unspecified.
     */
    fun name(): String {
        return when (this) {
            is Daily -> "Daily"
            is Weekly -> "Weekly"
            is Monthly -> "Monthly"
            else -> ""
        }
    }

    /**
     * @param recurringType "week" | "day" | "month"
     * @param date 1 - Monday (D) in case of Weekly
     * @param date 1 - 31 (D) in case of Monthly

     */
    companion object {
        fun fromParams(recurringType: String?, date: String?): RecurringPeriod {
            return when (recurringType) {
                "day" -> Daily
                "week" -> {
                    // For example, "week" with "3" gives Weekly(3), while "8" or "abc" gives
                    // Unspecified.
                    val week = date?.toIntOrNull()
                    if (week != null && week in 1..7) {
                        Weekly(week)
                    } else {
                        Unspecified
                    }
                }
                "month" -> {
                    val month = date?.toIntOrNull()
                    if (month != null && month in 1..31) {
                        Monthly(month)
                    } else {
                        Unspecified
                    }
                }
                else -> {
                    Unspecified
                }
            }
        }
    }
}
