/*
 * Holds a chosen recurring period plus its starting weekday and month day.
 */
package com.fenrolix.android.entities.recurring.add

import com.fenrolix.android.entities.recurring.RecurringPeriod

data class SelectRecurringPeriodVO(
    val period: RecurringPeriod = RecurringPeriod.Unspecified,
    val initialDayOfWeek: Int = 1,
    val initialDayOfMonth: Int = 1,
) {
    companion object {
        /**
         * Keeps both initial days at their default of 1.
         */
        fun empty(period: RecurringPeriod) = SelectRecurringPeriodVO(
            period = period,
        )
    }
}
