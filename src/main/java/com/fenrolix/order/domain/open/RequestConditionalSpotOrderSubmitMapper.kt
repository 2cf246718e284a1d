/*
 * Marks a conditional spot submit as in progress with the action's side and the incoming base
 * state.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.OrderTypeDto

internal class RequestConditionalSpotOrderSubmitMapper(
    private val action: RequestConditionalSpotOrderSubmitAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return OrderSubmitInProgressState(
            orderType = OrderTypeDto.ORDER_TYPE_STOP_MARKET,
            orderSide = action.orderSide,
            baseState = state.baseState,
        )
    }
}
