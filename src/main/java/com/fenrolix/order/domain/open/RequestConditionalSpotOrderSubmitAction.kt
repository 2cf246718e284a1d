/*
 * Order action asking to submit a conditional spot order, with its symbol, side and request
 * payload.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.order.entities.open.spot.SpotConditionalOrderRequestVO

data class RequestConditionalSpotOrderSubmitAction(
    val symbol: String,
    val orderSide: OrderSide,
    val req: SpotConditionalOrderRequestVO,
) : OrderAction()
