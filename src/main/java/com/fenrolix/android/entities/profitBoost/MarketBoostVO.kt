/*
 * Holds the symbols a market boost covers and its duration; the empty value has neither.
 */
package com.fenrolix.android.entities.profitBoost

import kotlin.time.Duration

data class MarketBoostVO(
	val availableSymbols: Set<String>,
	val durationInMin: Duration,
) {
	companion object {
		val empty = MarketBoostVO(setOf(), Duration.ZERO)
	}
}
