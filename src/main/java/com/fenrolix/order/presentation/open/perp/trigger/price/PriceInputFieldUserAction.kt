/*
 * Declares the callbacks the trigger price input sends for clicks, edits, clears and percent-delta
 * picks.
 */
package com.fenrolix.order.presentation.open.perp.trigger.price

interface PriceInputFieldUserAction {

	fun onMarketPriceDeltaClick(percent: Double)

	fun onPriceInputClicked()

	fun onPriceInputChanged(input: String)

	fun onPriceInputCleared()

}
