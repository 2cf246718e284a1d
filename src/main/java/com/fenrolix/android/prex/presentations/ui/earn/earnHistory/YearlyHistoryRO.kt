/*
 * Groups a year's monthly histories under a currency and a year label, with the year's total kept
 * as text.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory

data class YearlyHistoryRO(
	val currency: String,
	val year: String,
	val cumulativeEarnings: String,
	val monthlyHistoryList: List<MonthlyHistoryRO>,

	) {
	companion object {
		/**
		 * Builds a new instance on each call, with the total at "0.00" to match MonthlyHistoryRO's
		 * default.
		 */
		fun empty() = YearlyHistoryRO(
			currency = "",
			year = "",
			cumulativeEarnings = "0.00",
			monthlyHistoryList = emptyList()
		)
	}
}
