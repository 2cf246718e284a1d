/*
 * Order action reporting success with the open conditional holding order and a timestamp string.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.holding.ConditionalHoldingVO

data class RequestConditionalSpotOrderSubmitSuccessAction(
    val openHolding: ConditionalHoldingVO.HoldingOrder,
    val timestamp: String,
) : OrderAction()
