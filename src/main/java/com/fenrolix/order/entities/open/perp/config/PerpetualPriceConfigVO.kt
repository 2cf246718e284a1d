package com.fenrolix.order.entities.open.perp.config

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.kotlinUtils.number.PrexNumber

interface PerpetualPriceConfigVO {

    val orderType: OrderTypeDto
    val tradePrice: PrexNumber
    /**
     * Relative change of tradePrice from the mid price; its sign decides triggerPriceDirection.
     */
    val tradePriceDeltaPercent: PrexNumber

    /**
     * If order type is [OrderTypeDto.ORDER_TYPE_STOP_MARKET]
     * You should get input, check it is valid
     */
    val hasValidTriggerPrice: Boolean

    /**
     * Get trade price current orderType of estimated by input, ask, bid price
     */
    fun tradePriceEstimated(side: OrderSide): PrexNumber

    /**
     * If orderType is [OrderTypeDto.ORDER_TYPE_STOP_MARKET]
     * the inputted trigger price is used
     *
     * on the other orderType, use of estimated orderType
     */
    fun estimateToQuoteCurrency(amount: PrexNumber, side: OrderSide): PrexNumber
    fun estimateToBaseCurrency(amount: PrexNumber, side: OrderSide): PrexNumber
    /**
     * Converts at tradePrice rather than the side's best offer, so the result does not depend on
     * side.
     */
    fun convertToQuoteCurrency(amount: PrexNumber): PrexNumber
    fun convertToBaseCurrency(amount: PrexNumber): PrexNumber

    fun bestOfferEstimate(side: OrderSide): PrexNumber
    /**
     * The result is a multiple of the instrument's tickSize: buy rounds up, sell rounds down, and
     * an invalid side gives zero.
     */
    fun liquidationPrice(side: OrderSide, leverage: PrexNumber): PrexNumber
    fun priceFromMidPrice(deltaPercent: PrexNumber): PrexNumber

    /**
     * When logging price, we need several informations
     */
    fun priceLogString(): String


    companion object {
        /**
         * Preset price offsets in percent, symmetric around zero: two below and two above.
         */
        val PricePercentSelectable = listOf(-5f, -1f, 1f, 5f)

        /**
         * Default instance: a market order with empty instrument and PSwap data.
         */
        val empty: PerpetualPriceConfigVO = PerpetualPriceConfigVOImpl.empty
    }
}

/**
 * Direction of the trigger price relative to the mid price; UP when unchanged.
 */
fun PerpetualPriceConfigVO.triggerPriceDirection(): ConditionalOrderTriggerDirection {
    if (tradePriceDeltaPercent.isPositive()) {
        return ConditionalOrderTriggerDirection.UP
    }
    if (tradePriceDeltaPercent.isNegative()) {
        return ConditionalOrderTriggerDirection.DOWN
    }
    return ConditionalOrderTriggerDirection.UP
}
