package com.fenrolix.order.entities.open.spot.config

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface SpotPriceConfigVO {
    // limit 또는 conditional에서 사용되는 현재 입력된 가격
    val tradePrice: PrexNumber

    fun tradePriceEstimated(side: OrderSide): PrexNumber

    fun priceLogString(): String

    val tradePriceDeltaPercent: PrexNumber

    fun priceFromMidPrice(midPrice: PrexNumber?): PrexNumber

    fun bestOfferEstimate(side: OrderSide): PrexNumber

    val hasValidTriggerPrice: Boolean

    // region Market
    val orderType: OrderTypeDto

    /**
     * These convert amounts between base and quote currency. The estimate variants also take the
     * order side, so buy and sell can give different results.
     */
    fun PrexNumber.convertToQuoteCurrency(): PrexNumber
    fun PrexNumber.convertToBaseCurrency(): PrexNumber
    fun estimateToBaseCurrency(qty: PrexNumber, side: OrderSide): PrexNumber
    fun estimateToQuoteCurrency(qty: PrexNumber, side: OrderSide): PrexNumber

    companion object {
        //-5, -1, 1, 5 는 각각 -5%, -1%, +1%, +5% 를 의미
        val PricePercentSelectable = listOf(-5f, -1f, 1f, 5f)
    }
}
