/*
 * Holds the screen state once history is loaded: the currency and year choices, yearly history per
 * currency, the months offered and the chosen month, two tooltip sheets and an update flag.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryYearlyHistoryVO
import com.fenrolix.android.entities.etc.BottomSheetVO

data class EarnHistoryLoadedState(
    val currencies: List<String>,
    val selectedCurrency: String,
    val earnHistoryByCurrency: Map<String, List<EarnHistoryYearlyHistoryVO>>,
    val yearListFrom2024: List<String>,
    val selectedYear: String,
    val monthList: List<String>,
    val selectedMonth: String,
    val isHistoryUpdateInProgress: Boolean,
    val vipEarnPoolToolTipBottomSheet: BottomSheetVO,
    val tradeEarnPoolToolTipBottomSheet: BottomSheetVO,
): EarnHistoryState()
