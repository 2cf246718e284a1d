/*
 * Builds the period-selection model from its domain value and supplies its fixed day lists.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import com.fenrolix.android.entities.recurring.RecurringPeriod
import com.fenrolix.android.entities.recurring.add.SelectRecurringPeriodVO

fun SelectRecurringPeriodVO.toRO(): SelectRecurringPeriodRO = SelectRecurringPeriodRO(
    period = this.period,
    initialDayOfWeek = this.initialDayOfWeek,
    initialDayOfMonth = this.initialDayOfMonth,
)

fun weeklyPeriodList(): List<RecurringPeriod> {
    // Days numbered 1 through 7, one Weekly entry each.
    return (1..7).map { RecurringPeriod.Weekly(it) }
}

fun monthlyPeriodList(): List<RecurringPeriod> {
    // Days 1 through 31, whatever the month's length.
    return (1..31).map { RecurringPeriod.Monthly(it) }
}
