/*
 * Earn history action holding lists of yearly history keyed by String, a selected year and a month
 * list.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryYearlyHistoryVO

data class YearSelectedAndNewHistoryFetchSuccessAction(
    val earnHistoryByCurrencyAndYear: Map<String, List<EarnHistoryYearlyHistoryVO>>,
    val selectedYear: String,
    val monthList: List<String>
) : EarnHistoryAction()
