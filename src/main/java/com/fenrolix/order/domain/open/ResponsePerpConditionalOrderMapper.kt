/*
 * Maps a perp conditional response to a submitted state holding the response as its open order
 * over the incoming base state.
 */
package com.fenrolix.order.domain.open

internal class ResponsePerpConditionalOrderMapper(
    private val action: ResponsePerpConditionalOrderAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return ConditionalOrderSubmittedState(
            openOrder = action.resVO,
            baseState = state.baseState,
        )
    }
}
