package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryYearlyHistoryVO

/** Update the reducer state after the user selects a currency Successfully*/
data class CurrencySelectedSuccessAction(
    val selectedCurrency: String,
    val earnHistoryByCurrency: Map<String, List<EarnHistoryYearlyHistoryVO>>
): EarnHistoryAction()
