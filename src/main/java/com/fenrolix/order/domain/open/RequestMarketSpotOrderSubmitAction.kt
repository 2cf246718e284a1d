/*
 * OrderAction that holds a symbol, an order side and a spot market request; all three are required
 * and non-null.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.order.entities.open.spot.SpotMarketOrderRequestVO

data class RequestMarketSpotOrderSubmitAction(
    val symbol: String,
    val orderSide: OrderSide,
    val req: SpotMarketOrderRequestVO,
): OrderAction()
