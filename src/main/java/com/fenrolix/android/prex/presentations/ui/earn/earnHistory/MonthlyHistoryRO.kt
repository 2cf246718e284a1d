/*
 * Holds one month of earning history, with a per-campaign breakdown and a list of daily entries.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory

data class MonthlyHistoryRO(
	val monthIntValue: Int = 0,
	val monthText: String = "",
	val cumulativeEarnings: String = "0.00",
	val isZero: Boolean = true,
	val cumulativeEarningList: List<EarnsByCampaignRO> = emptyList(),
	val dailyHistoryList: List<DailyHistoryRO> = emptyList(),
) {
	/**
	 * True only when all six properties equal the defaults, because data class equality compares
	 * every constructor property.
	 */
	val isEmpty get() = this == empty

	companion object {
		val empty = MonthlyHistoryRO()
	}
}
