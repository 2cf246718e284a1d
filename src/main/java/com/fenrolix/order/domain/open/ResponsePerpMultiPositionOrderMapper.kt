/*
 * Maps a multi-position perp response to a market-submitted state holding the response as the open
 * position, plus both share-to-feed flags from the action.
 */
package com.fenrolix.order.domain.open

internal class ResponsePerpMultiPositionOrderMapper(
    private val action: ResponsePerpMultiPositionOrderAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return MarketOrderSubmittedState(
            openPosition = action.resVO,
            shareToPositionFeed = action.shareToPositionFeed,
            showShareToPositionFeedNudge = action.showShareToPositionFeedNudge,
            baseState = state.baseState
        )
    }
}
