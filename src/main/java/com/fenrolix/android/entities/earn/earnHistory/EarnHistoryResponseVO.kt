/*
 * Carries the monthly and daily earnings history lists together, and empty() builds a new instance
 * in which both lists are empty.
 */
package com.fenrolix.android.entities.earn.earnHistory

data class EarnHistoryResponseVO(
    val monthlyHistory: List<EarnHistoryMonthlyHistoryVO>,
    val dailyHistory: List<EarnHistoryDailyHistoryVO>,
) {
    companion object {
        fun empty() = EarnHistoryResponseVO(
            monthlyHistory = emptyList(),
            dailyHistory = emptyList()
        )
    }
}
