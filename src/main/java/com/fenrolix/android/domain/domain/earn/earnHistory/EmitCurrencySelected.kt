/*
 * Handles a currency selection in earn history. If the cached map already holds data for the
 * selected year, it emits that map unchanged. Otherwise it fetches that year, builds one yearly
 * summary and emits a copy of the map in which that currency's list is replaced.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryYearlyHistoryVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

internal suspend fun FlowCollector<Action>.emitCurrencySelected(
    action: CurrencySelectedAction,
    processor: EarnHistoryActionProcessor,
) {
    val year = action.selectedYear.toInt()
    val earnHistoryByCurrency = action.earnHistoryByCurrency
    // orFalse treats a currency missing from the map as a cache miss. For example, if only 2023
    // entries are cached and 2024 is selected, it fetches.
    if (earnHistoryByCurrency[action.selectedCurrency]?.any { it.dateTime.year == year }.orFalse()) {
        emit(
            CurrencySelectedSuccessAction(
                action.selectedCurrency,
                earnHistoryByCurrency,
            )
        )
        return
    }
    // The "Total" selection is requested with a null currency.
    val earnHistoryResponse = processor.earnRepository.getEarnHistory(
        if (action.selectedCurrency == "Total") null else action.selectedCurrency,
        year,
    )
    val newList = mutableListOf<EarnHistoryYearlyHistoryVO>()
    newList += EarnHistoryYearlyHistoryVO(
        action.selectedCurrency,
        LocalDateTime(year, 1, 1, 0, 0, 0).toInstant(
            TimeZone.UTC
        ),
        earnHistoryResponse.monthlyHistory.map { it.cumulativeEarnings }
            .reduceOrNull { acc, earnVO -> acc.add(earnVO) } ?: PrexNumber.ZERO,
        getDailyHistoryFilledMonthlyHistories(
            earnHistoryResponse.monthlyHistory,
            earnHistoryResponse.dailyHistory,
        ),
    )
    val yearlyHistoryList = newList.sortedBy { it.dateTime }
    emit(
        CurrencySelectedSuccessAction(
            action.selectedCurrency,
            earnHistoryByCurrency.toMutableMap().apply {
                // The whole list for the currency is replaced, so other years cached for it are
                // dropped. The incoming map is left untouched.
                this[action.selectedCurrency] = yearlyHistoryList
            },
        )
    )
}
