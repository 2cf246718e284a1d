/*
 * Names the screens or flows from which a trade-performance share can start.
 */
package com.fenrolix.android.entities.share.tradePerformance

enum class ShareTradePerformanceLocation {
	OrderFormOrAssetPositionPanel,

	AssetHoldingsPanel,

	PositionClosedConfirmation,

	PositionPartialClosedConfirmation,

	HistoryPosition,

	LeaderBoard
}
