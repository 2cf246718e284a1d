/*
 * Earn history action bundling a year, a month, and yearly and monthly cumulative earnings as
 * PrexNumber values.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class MonthlyEarnOpenClickLoggingAction(
    val year: Int,
    val month: String,
    val yearlyCumulativeEarnings: PrexNumber,
    val monthlyCumulativeEarnings: PrexNumber
) : EarnHistoryAction()
