/*
 * Holds the earn-history screen state: currencies, yearly histories keyed by currency, year and
 * month choices with their current selections, an update flag and two tooltip bottom sheets. The
 * derived cumulative total for the selected currency and year is computed once per instance, on
 * first access.
 */
package com.fenrolix.android.entities.earn.earnHistory

import com.fenrolix.android.entities.etc.BottomSheetVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class EarnHistoryVO(
    val currencies: List<String>,
    val selectedCurrency: String,
    val earnHistoryByCurrency: Map<String, List<EarnHistoryYearlyHistoryVO>>,
    val yearList: List<String>,
    val monthList: List<String>,
    val selectedYear: String,
    val selectedMonth: String,
    val isUpdateInProgress: Boolean,
    val vipEarnPoolToolTipBottomSheet: BottomSheetVO,
    val tradeEarnPoolToolTipBottomSheet: BottomSheetVO,
) {
    /**
     * Lazy, so it is fixed to this instance's selections; copy() with a new year or currency gives
     * a new instance that recomputes.
     */
    val cumulativeForOneYear by lazy {
        if (earnHistoryByCurrency.isEmpty()) {
            return@lazy PrexNumber.ZERO
        }
        earnHistoryByCurrency[selectedCurrency]
            ?.firstOrNull {
                // The first yearly entry whose UTC year matches wins. A non-numeric selectedYear,
                // such as the empty string from empty(), gives null, matches nothing and yields
                // ZERO.
                it.dateTime.year == selectedYear.toIntOrNull()
            }
            ?.cumulativeEarnings ?: PrexNumber.ZERO
    }

    companion object {
        fun empty(): EarnHistoryVO {
            return EarnHistoryVO(
                currencies = listOf(),
                selectedCurrency = "",
                earnHistoryByCurrency = mapOf(),
                yearList = listOf(),
                monthList = listOf(),
                selectedYear = "",
                selectedMonth = "",
                isUpdateInProgress = false,
                vipEarnPoolToolTipBottomSheet = BottomSheetVO.empty,
                tradeEarnPoolToolTipBottomSheet = BottomSheetVO.empty,
            )
        }
    }
}
