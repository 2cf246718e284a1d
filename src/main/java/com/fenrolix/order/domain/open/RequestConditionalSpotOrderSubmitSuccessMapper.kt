/*
 * Maps a successful conditional spot submit to a submitted state holding the action's open holding
 * over the incoming base state.
 */
package com.fenrolix.order.domain.open

internal class RequestConditionalSpotOrderSubmitSuccessMapper(
    private val action: RequestConditionalSpotOrderSubmitSuccessAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return ConditionalSpotOrderSubmittedState(
            openHolding = action.openHolding,
            baseState = state.baseState,
        )
    }
}
