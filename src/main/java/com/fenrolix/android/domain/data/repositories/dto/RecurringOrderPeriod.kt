/*
 * Server recurrence units, whose constant names are also matched as strings.
 */
package com.fenrolix.android.domain.data.repositories.dto

enum class RecurringOrderPeriod {
    RECURRING_ORDER_PERIOD_DAY,
    RECURRING_ORDER_PERIOD_WEEK,
    RECURRING_ORDER_PERIOD_MONTH
}
