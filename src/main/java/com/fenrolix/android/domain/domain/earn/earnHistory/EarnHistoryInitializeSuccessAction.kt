/*
 * Carries the data loaded when earn history setup succeeds. The reducer copies every field into a
 * loaded state and starts it with no month selected.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryYearlyHistoryVO
import com.fenrolix.android.entities.etc.BottomSheetVO

data class EarnHistoryInitializeSuccessAction(
    val currencies: List<String>,
    val selectedCurrency: String,
    val earnHistoryByCurrency: Map<String, List<EarnHistoryYearlyHistoryVO>>,
    val yearListFrom2024: List<String>,
    val selectedYear: String,
    val monthList: List<String>,
    val vipEarnPoolToolTipBottomSheet: BottomSheetVO,
    val tradeEarnPoolToolTipBottomSheet: BottomSheetVO,
): EarnHistoryAction()
