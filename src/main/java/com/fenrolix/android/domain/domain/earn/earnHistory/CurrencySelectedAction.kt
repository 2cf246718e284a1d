package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryYearlyHistoryVO

/** Update the reducer state after the user selects a currency*/
data class CurrencySelectedAction(
    val selectedCurrency: String,
    val selectedYear: String,
    val earnHistoryByCurrency: Map<String, List<EarnHistoryYearlyHistoryVO>>
): EarnHistoryAction()
