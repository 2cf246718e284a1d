/*
 * Holds the default currency list and two helpers: one builds a month picker list, and the other
 * attaches daily records to their monthly records.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryDailyHistoryVO
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryMonthlyHistoryVO
import com.fenrolix.android.kotlinUtils.datetime.currentDateTime
import java.util.Locale
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

const val EarnHistoryTotalCurrency = "Total"

internal val EarnHistoryDefaultCurrencies =
    arrayOf(EarnHistoryTotalCurrency, "USDT", "BTC", "ETH")

/**
 * Returns short English month names, newest first. The list runs from the current UTC month, or
 * from December for past years, down to January, or down to April when initialYear is 2024. For
 * example, 2024 seen in 2025 gives Dec down to Apr.
 */
internal fun getMonthDisplayNameList(initialYear: Int): List<String> {
    val currentDateTime = currentDateTime().toLocalDateTime(TimeZone.UTC)
    val currentYear = currentDateTime.year
    val currentMonth = currentDateTime.month
    val startMonthOfInitialYear = if (initialYear == 2024) java.time.Month.APRIL.value else 1
    val endMonthOfInitialYear =
        if (initialYear == currentYear) currentMonth.value else java.time.Month.DECEMBER.value
    return (endMonthOfInitialYear downTo startMonthOfInitialYear).map {
        java.time.Month.of(it).getDisplayName(
            java.time.format.TextStyle.SHORT,
            Locale.ENGLISH
        )
    }
}

internal fun getDailyHistoryFilledMonthlyHistories(
    monthlyHistories: List<EarnHistoryMonthlyHistoryVO>,
    dailyHistories: List<EarnHistoryDailyHistoryVO>,
): List<EarnHistoryMonthlyHistoryVO> {
    // Each monthly record receives the daily records that share its year and month, newest first.
    // Daily records with no matching month are dropped, and the result is sorted newest month
    // first.
    return monthlyHistories.map { monthlyHistory ->
        val dailyHistoriesForMonth = mutableListOf<EarnHistoryDailyHistoryVO>()

        dailyHistories.forEach { dailyHistory ->
            val date = dailyHistory.dateTime
            if (date.year == monthlyHistory.dateTime.year && date.month == monthlyHistory.dateTime.month) {
                dailyHistoriesForMonth.add(dailyHistory)
            }
        }
        monthlyHistory.copy(dailyHistory = dailyHistoriesForMonth.sortedByDescending { it.dateTime })
    }.sortedByDescending { it.dateTime }
}
