/*
 * Maps a successful market spot submit to a submitted state holding the action's holding, keeping
 * the incoming base state.
 */
package com.fenrolix.order.domain.open

internal class RequestMarketSpotOrderSubmitSuccessMapper(
    private val action: RequestMarketSpotOrderSubmitSuccessAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return SpotMarketOrderSubmittedState(
            holding = action.holding,
            baseState = state.baseState,
        )
    }
}
