/*
 * Landing data for profit boost: whether data was fetched, the boost duration and the eligible
 * instruments.
 */
package com.fenrolix.android.entities.profitBoost

import com.fenrolix.android.entities.instrument.InstrumentVO
import kotlin.time.Duration

data class ProfitBoostLandingVO(
	val isDataFetched: Boolean,
	val duration: Duration,
	val availableSymbols: List<InstrumentVO>,
) {
	companion object {
		/**
		 * Default state: not fetched, with zero duration and no symbols.
		 */
		val empty = ProfitBoostLandingVO(
			isDataFetched = false,
			duration = Duration.ZERO,
			availableSymbols = emptyList(),
		)
	}
}
