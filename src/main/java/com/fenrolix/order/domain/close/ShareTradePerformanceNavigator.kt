/*
 * Maps the close type of a share click to a share-page location, then hands that location and the
 * trade figures from the action to the close router.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.close.CloseType
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation

/**
 * Navigates to the share trade performance page from [ClickShareTradePerformanceAction].
 */
internal suspend fun CloseActionProcessor.navigateToSharePerformance(
    action: ClickShareTradePerformanceAction,
) {
    // This when is an expression without an else branch, so adding a CloseType value stops
    // compilation until it gets a location here.
    val location = when (action.closeType) {
        CloseType.Close -> ShareTradePerformanceLocation.PositionClosedConfirmation
        CloseType.PartialClose -> ShareTradePerformanceLocation.PositionPartialClosedConfirmation
    }
    // The arguments are positional, so they must stay in the router's parameter order.
    orderCloseRouter.navigateToSharePerformancePage(
        location,
        action.symbol,
        action.position,
        action.leverage,
        action.entryPrice,
        action.closingPrice,
        action.realizedPnl,
        action.realizedPnlPercent,
        action.selectedPercent,
        action.pnlTopPercentile,
        action.isPnlTopPercentileValid,
        action.isolatedMarginInitial,
        action.amount,
    )
}
