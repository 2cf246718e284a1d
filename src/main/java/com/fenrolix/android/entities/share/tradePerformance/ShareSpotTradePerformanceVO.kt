/*
 * Carries everything a spot trade-performance share shows, from symbol and prices to profit and
 * loss, referral details and earn APR, as one immutable value with an empty sentinel.
 */
package com.fenrolix.android.entities.share.tradePerformance

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class ShareSpotTradePerformanceVO(
	val from: ShareTradePerformanceLocation,
	val symbolName: String,
	val symbolNameShort: String,
	val symbolIconUrl: String,
	val entryPrice: PrexNumber,
	val currentPrice: PrexNumber,
	val pricePrecision: Int,
	val pnl: PrexNumber,
	val pnlPercent: PrexNumber,
	val selectedType: ShareTradePerformanceSelectedType,
	val referralCode: String,
	val referralShareUrl: String,
	val earnApr: PrexNumber,
) {
	fun isEmpty(): Boolean {
		// Relies on the data class's generated equals, so this is true only when every property
		// matches the sentinel, including pricePrecision of -1.
		return this == empty()
	}

	companion object {
		/**
		 * Builds a new sentinel on each call, with the holdings panel as source and ROI selected.
		 */
		fun empty() = ShareSpotTradePerformanceVO(
			from = ShareTradePerformanceLocation.AssetHoldingsPanel,
			symbolName = "",
			symbolNameShort = "",
			symbolIconUrl = "",
			entryPrice = PrexNumber.ZERO,
			currentPrice = PrexNumber.ZERO,
			pricePrecision = -1,
			pnl = PrexNumber.ZERO,
			pnlPercent = PrexNumber.ZERO,
			selectedType = ShareTradePerformanceSelectedType.ROI,
			referralCode = "",
			referralShareUrl = "",
			earnApr = PrexNumber.ZERO,
		)
	}
}
