package com.fenrolix.order.entities.open.perp.config

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface PerpetualPriceConfigVO {
    val orderType: OrderTypeDto
    val hasValidTriggerPrice: Boolean
    val tradePrice: PrexNumber
    val tradePriceDeltaPercent: PrexNumber

    fun priceFromMidPrice(midPrice: PrexNumber): PrexNumber

    fun liquidationPrice(orderSide: OrderSide, entry: PrexNumber): PrexNumber

    /**
     * These extensions convert the receiver amount between base and quote currency using this
     * config's price.
     */
    fun PrexNumber.convertToQuoteCurrency(): PrexNumber
    fun PrexNumber.convertToBaseCurrency(): PrexNumber

    fun tradePriceEstimated(orderSide: OrderSide): PrexNumber
    fun bestOfferEstimate(orderSide:OrderSide): PrexNumber
    /**
     * Unlike the receiver conversions, these estimates take an explicit price and depend on the
     * order side.
     */
    fun estimateToQuoteCurrency(price: PrexNumber, orderSide: OrderSide): PrexNumber
    fun estimateToBaseCurrency(price: PrexNumber, orderSide: OrderSide): PrexNumber

    fun priceLogString():String

    companion object {
        /**
         * Preset price offsets in percent, symmetric around zero: two below and two above.
         */
        val PricePercentSelectable = listOf(-5f, -1f, 1f, 5f)
    }
}
