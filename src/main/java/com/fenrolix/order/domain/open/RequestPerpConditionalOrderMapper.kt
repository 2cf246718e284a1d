/*
 * Marks a perp conditional submit as in progress, taking the order type from the action and the
 * side from its request.
 */
package com.fenrolix.order.domain.open

internal class RequestPerpConditionalOrderMapper(
    private val action: RequestPerpConditionalOrderAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return OrderSubmitInProgressState(
            orderType = action.orderType,
            orderSide = action.reqVO.side,
            baseState = state.baseState,
        )
    }
}
