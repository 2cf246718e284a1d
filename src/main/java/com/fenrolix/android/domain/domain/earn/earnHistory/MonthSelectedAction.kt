/*
 * Earn history action carrying one selected month, held as a String.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

data class MonthSelectedAction(
    val selectedMonth: String
) : EarnHistoryAction()
