/*
 * Earn history action with a selected year and a month list, but no history map.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

data class YearSelectedSuccessAction(
    val selectedYear: String,
    val monthList: List<String>
) : EarnHistoryAction()
