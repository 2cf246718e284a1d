/*
 * Models the period-selection sheet: the current choice, three period-type options, and the full
 * weekly and monthly day lists.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.entities.recurring.isMonthly
import com.fenrolix.android.entities.recurring.isUnspecified
import com.fenrolix.android.entities.recurring.isWeekly

data class SelectRecurringPeriodRO(
    val period: RecurringPeriod = RecurringPeriod.Unspecified,
    private val initialDayOfWeek: Int = 1,
    private val initialDayOfMonth: Int = 1,
) {
    /**
     * Confirm is enabled for any period except Unspecified.
     */
    val enableConfirm: Boolean = !period.isUnspecified

    val initialWeekly: RecurringPeriod by lazy {
        // A weekly current period is reused so its chosen day survives; otherwise
        // Weekly(initialDayOfWeek) is built, which is Weekly(1) by default.
        if (period.isWeekly()) period else RecurringPeriod.Weekly(initialDayOfWeek)
    }

    val initialMonthly: RecurringPeriod by lazy {
        // Same fallback for monthly, giving Monthly(1) by default.
        if (period.isMonthly()) period else RecurringPeriod.Monthly(initialDayOfMonth)
    }

    val periodTypeList: List<RecurringPeriod> by lazy {
        listOf(RecurringPeriod.Daily, initialWeekly, initialMonthly)
    }

    val weeklyPeriodList: List<RecurringPeriod> = weeklyPeriodList()

    val monthlyPeriodList: List<RecurringPeriod> = monthlyPeriodList()

    companion object {
        fun empty() = SelectRecurringPeriodRO()
    }
}
