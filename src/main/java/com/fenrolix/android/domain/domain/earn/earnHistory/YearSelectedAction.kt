/*
 * Earn history action pairing a chosen currency and year with lists of yearly history, keyed by
 * String.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryYearlyHistoryVO

data class YearSelectedAction(
    val selectedCurrency: String,
    val selectedYear: String,
    val earnHistoryByCurrency: Map<String, List<EarnHistoryYearlyHistoryVO>>
) : EarnHistoryAction()
