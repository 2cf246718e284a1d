/*
 * Combines the incoming base state with the action's feed, market stats, airdrop and stats red-dot
 * flag into one async ready state.
 */
package com.fenrolix.order.domain.open

internal class RequestDataFlowForOrderSuccessAsyncMapper(
    private val action: RequestDataFlowForOrderSuccessAsyncAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        // Positional arguments: order must follow the constructor's parameters.
        return OrderReadyAsyncState(
            state.baseState,
            action.tradingIdeaFeedVO,
            action.marketStats,
            action.flashPositionAirdrop,
            action.showStatsRedDot,
        )
    }
}
