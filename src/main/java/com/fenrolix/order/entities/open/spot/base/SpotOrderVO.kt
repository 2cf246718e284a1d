/*
 * Common view of a spot order in any buy/sell and currency mode. It exposes the entered amount,
 * the side, the errors and the price and order configuration.
 */
package com.fenrolix.order.entities.open.spot.base

import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.open.spot.config.SpotOrderConfigVO
import com.fenrolix.order.entities.open.spot.config.SpotPriceConfigVO

interface SpotOrderVO{
    val errors: Set<SpotOrderErrorVO>
    val buySellType: SpotBuySellType
    val inputAmountVO: NumberInputVO

    val priceConfigVO: SpotPriceConfigVO
    val orderConfigVO: SpotOrderConfigVO
}
