/*
 * Handles a YearSelectedAction by emitting either a plain year-selected action or one carrying
 * freshly fetched history. It first checks whether the cached list for the selected currency
 * already has an entry in the selected year. If so, it emits YearSelectedSuccessAction without
 * calling the repository. Otherwise it fetches that year through processor.earnRepository and
 * builds one yearly entry. It appends that entry to the cached list, sorts the list by date, and
 * emits the updated per-currency map.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryYearlyHistoryVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

internal suspend fun FlowCollector<Action>.yearSelectedFlow(
    action: YearSelectedAction,
    processor: EarnHistoryActionProcessor,
) {
    val selectedYear = action.selectedYear.toInt()
    val earnHistoryMap = action.earnHistoryByCurrency
    val currentHistory = earnHistoryMap[action.selectedCurrency]

    // This is false both when the currency has no cached list and when no entry falls in the year,
    // so either case leads to a fetch.
    val hasCurrentYearData = currentHistory?.any { it.dateTime.year == selectedYear } == true

    // The selected year is already loaded, so no fetch is needed
    if (hasCurrentYearData) {
        emit(
            YearSelectedSuccessAction(
                selectedYear = action.selectedYear,
                monthList = getMonthDisplayNameList(action.selectedYear.toInt()),
            ),
        )
        return
    }

    // A selectedCurrency of "Total" is sent as a null currency, and any other value is passed
    // through.
    val newHistory = processor.earnRepository.getEarnHistory(
        currency = action.selectedCurrency.takeIf { it != "Total" },
        year = action.selectedYear.toInt(),
    )

    val newHistoryList = currentHistory.orEmpty().let {
        // The new entry is stamped at midnight UTC on January 1 of the selected year.
        val newDateYearly = LocalDateTime(action.selectedYear.toInt(), 1, 1, 0, 0, 0)
        it.toMutableList().apply {
            // cumulativeEarnings is the sum of every fetched month's cumulativeEarnings, or
            // PrexNumber.ZERO when no months come back.
            this.add(
                EarnHistoryYearlyHistoryVO(
                    currency = action.selectedCurrency,
                    timestamp = newDateYearly.toInstant(timeZone = TimeZone.UTC),
                    cumulativeEarnings = newHistory.monthlyHistory
                        .map { it.cumulativeEarnings }
                        .reduceOrNull { acc, earnings -> acc.add(earnings) }
                        ?: PrexNumber.ZERO,
                    monthlyHistory = getDailyHistoryFilledMonthlyHistories(
                        monthlyHistories = newHistory.monthlyHistory,
                        dailyHistories = newHistory.dailyHistory,
                    ),
                ),
            )
        }
            .sortedBy { it.dateTime }
    }

    // The map is copied so that only the selected currency's list is replaced, while the other
    // currencies keep theirs.
    val updatedHistoryMap = earnHistoryMap.toMutableMap()
    updatedHistoryMap[action.selectedCurrency] = newHistoryList

    emit(
        YearSelectedAndNewHistoryFetchSuccessAction(
            earnHistoryByCurrencyAndYear = updatedHistoryMap,
            selectedYear = action.selectedYear,
            monthList = getMonthDisplayNameList(action.selectedYear.toInt()),
        ),
    )
}
