/*
 * Marks a market spot submit as in progress, with the order type fixed to market and the side
 * taken from the action.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.OrderTypeDto

internal class RequestMarketSpotOrderSubmitMapper(private val action: RequestMarketSpotOrderSubmitAction) :
    (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return OrderSubmitInProgressState(
            orderType = OrderTypeDto.ORDER_TYPE_MARKET,
            orderSide = action.orderSide,
            baseState = state.baseState,
        )
    }
}
