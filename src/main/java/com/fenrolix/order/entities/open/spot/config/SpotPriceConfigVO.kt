/*
 * Declares the price side of a spot order: the entered trade price and its delta percent,
 * side-dependent estimates, trigger price validity and conversions between base and quote
 * quantities. triggerPriceDirection turns the sign of the delta percent into a conditional trigger
 * direction.
 */
package com.fenrolix.order.entities.open.spot.config

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface SpotPriceConfigVO {
    // limit 또는 conditional에서 사용되는 현재 입력된 가격
    val tradePrice: PrexNumber

    fun tradePriceEstimated(orderSide: OrderSide): PrexNumber

    fun priceLogString(): String

    val tradePriceDeltaPercent: PrexNumber

    fun priceFromMidPrice(deltaPercent: PrexNumber): PrexNumber

    fun bestOfferEstimate(orderSide: OrderSide): PrexNumber

    val hasValidTriggerPrice: Boolean

    // region Market
    val orderType: OrderTypeDto

    fun convertToQuoteCurrency(qtyInBaseCurrency: PrexNumber): PrexNumber
    fun convertToBaseCurrency(qtyInQuoteCurrency: PrexNumber): PrexNumber
    fun estimateToBaseCurrency(qtyInQuoteCurrency: PrexNumber, orderSide: OrderSide): PrexNumber
    fun estimateToQuoteCurrency(qtyInBaseCurrency: PrexNumber, orderSide: OrderSide): PrexNumber

    companion object {
        //-5, -1, 1, 5 는 각각 -5%, -1%, +1%, +5% 를 의미
        val PricePercentSelectable = listOf(-5f, -1f, 1f, 5f)
    }
}

/**
 * A zero delta gives UP, the same as a positive one, so only a negative delta yields DOWN.
 */
fun SpotPriceConfigVO.triggerPriceDirection(): ConditionalOrderTriggerDirection {
    return when {
        tradePriceDeltaPercent.isPositive -> ConditionalOrderTriggerDirection.UP
        tradePriceDeltaPercent.isNegative -> ConditionalOrderTriggerDirection.DOWN
        else -> ConditionalOrderTriggerDirection.UP
    }
}
