/*
 * Marks a perp submit as in progress, with the type fixed to market and the side read from the
 * action's request.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.OrderTypeDto

internal class RequestPerpOrderSubmitMapper(
    private val action: RequestPerpOrderSubmitAction,
) : (OrderUserActionResultState) -> OrderState {
    override fun invoke(state: OrderUserActionResultState): OrderState {
        return OrderSubmitInProgressState(
            orderType = OrderTypeDto.ORDER_TYPE_MARKET,
            orderSide = action.reqVO.side,
            baseState = state.baseState,
        )
    }
}
