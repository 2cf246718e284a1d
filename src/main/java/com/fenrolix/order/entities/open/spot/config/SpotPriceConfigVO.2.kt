package com.fenrolix.order.entities.open.spot.config

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface SpotPriceConfigVO: BaseOrderPriceConfigVO<OrderSide> {

    val orderType: OrderTypeDto

    val tradePrice: PrexNumber
    val tradePriceDeltaPercent: PrexNumber

    fun tradePriceEstimated(orderSide: OrderSide): PrexNumber

    fun priceLogString(): String
}

/**
 * A zero delta maps to UP, the same as a positive one. Only a negative delta gives DOWN.
 */
fun SpotPriceConfigVO.triggerPriceDirection(): ConditionalOrderTriggerDirection {
    return when {
        tradePriceDeltaPercent.isPositive -> ConditionalOrderTriggerDirection.UP
        tradePriceDeltaPercent.isNegative -> ConditionalOrderTriggerDirection.DOWN
        else -> ConditionalOrderTriggerDirection.UP
    }
}
