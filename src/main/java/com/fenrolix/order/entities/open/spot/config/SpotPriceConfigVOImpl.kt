/*
 * Works out the prices a spot order form shows and uses, from the order type, the user's number
 * input, the latest spot quote and the instrument's precision. Stop-market orders price at the
 * user's trigger. Market orders price at the quote's mid price, or at the side's best offer when
 * estimating. Other types fall back to zero or mid. Lazy properties keep the value from their
 * first read, so a new instance is needed when the quote or the input changes. The conversion
 * methods between base and quote amounts reuse these prices and round to the instrument's quantity
 * or price precision.
 */
package com.fenrolix.order.entities.open.spot.config

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.displayName
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.open.spot.base.SpotOrderModeVO
import java.math.RoundingMode

internal data class SpotPriceConfigVOImpl (
    override val orderType: OrderTypeDto,
    private val inputVO: NumberInputVO,
    internal val spotVO: SpotVO,
    private val instrumentVO: InstrumentVO,
    private val orderModeVO: SpotOrderModeVO,
): SpotPriceConfigVO {

    /**
     * Only a stop-market order needs a trigger above zero; every other order type passes.
     */
    override val hasValidTriggerPrice: Boolean by lazy {
        when (orderType) {
            OrderTypeDto.ORDER_TYPE_STOP_MARKET -> inputTriggerPrice > PrexNumber.ZERO
            else -> true
        }
    }

    /**
     * A market order uses the mid price rather than a side's best offer. Other types get zero, so
     * tradePriceDeltaPercent and convertToBaseCurrency work with a zero price for them.
     */
    override val tradePrice: PrexNumber by lazy {
        when (orderType) {
            OrderTypeDto.ORDER_TYPE_STOP_MARKET -> inputTriggerPrice
            OrderTypeDto.ORDER_TYPE_MARKET -> spotVO.midPrice
            else -> PrexNumber.ZERO
        }.setDisplayPrecision(instrumentVO.pricePrecision)
    }

    /**
     * This is the gap between tradePrice and mid, expressed against mid; for market orders it is
     * zero because tradePrice equals midPrice.
     */
    override val tradePriceDeltaPercent: PrexNumber by lazy {
        tradePrice.sub(spotVO.midPrice).percentOf(spotVO.midPrice)
    }

    private val inputTriggerPrice: PrexNumber by lazy {
        inputVO.number()
    }

    /**
     * True only when both the instrument and the quote carry data.
     */
    val hasSocketData: Boolean by lazy {
        instrumentVO.isEmpty.not() && spotVO.isEmpty.not()
    }

    // 시장가 주문시 실제 주문 가격이 계산되지 않은 상태입니다.그래서 estimated 계산한 결과를 내보냅니다.
    override fun tradePriceEstimated(orderSide: OrderSide): PrexNumber = when (orderType) {
        OrderTypeDto.ORDER_TYPE_STOP_MARKET -> inputTriggerPrice
        OrderTypeDto.ORDER_TYPE_MARKET -> bestOfferEstimate(orderSide)
        else -> PrexNumber.ZERO
    }

    override fun priceLogString(): String {
        return buildString {
            append("priceTs:${spotVO.timeStamp.timestampJsonString},")
            append("orderType:${orderType.displayName()}")
            append("askPrice:\"${spotVO.askPrice}\",")
            append("bidPrice:\"${spotVO.bidPrice}\",")
            append("midPrice:\"${spotVO.midPrice}\"")
            append("triggerPrice:\"${inputTriggerPrice}\"")
        }
    }

    /**
     * deltaPercent is a fraction added to one: a mid of 100 with 0.05 gives 105, then rounded
     * half-up to pricePrecision.
     */
    override fun priceFromMidPrice(deltaPercent: PrexNumber): PrexNumber = spotVO.midPrice.mul(deltaPercent.add(1))
            .round(instrumentVO.pricePrecision, RoundingMode.HALF_UP)
            .setDisplayPrecision(instrumentVO.pricePrecision)

    override fun bestOfferEstimate(orderSide: OrderSide): PrexNumber {
        val price = when (orderType) {
            OrderTypeDto.ORDER_TYPE_STOP_MARKET -> inputTriggerPrice
            OrderTypeDto.ORDER_TYPE_MARKET -> bestOfferPrice(orderSide = orderSide)
            else -> spotVO.midPrice
        }.setDisplayPrecision(instrumentVO.pricePrecision)

        return price
    }

    /**
     * Rounds against the trader: a buy ask of 1.2341 at precision 2 gives 1.24, and a sell bid of
     * 1.2349 gives 1.23.
     */
    private fun bestOfferPrice(orderSide: OrderSide): PrexNumber {
        return when (orderSide) {
            OrderSide.ORDER_SIDE_BUY ->
                spotVO.askPrice.round(instrumentVO.pricePrecision, RoundingMode.CEILING)

            OrderSide.ORDER_SIDE_SELL ->
                spotVO.bidPrice.round(instrumentVO.pricePrecision, RoundingMode.FLOOR)

            OrderSide.ORDER_SIDE_INVALID -> spotVO.midPrice.round(instrumentVO.pricePrecision, RoundingMode.HALF_UP)
        }
    }

    /**
     * Divides by tradePrice and rounds down, so the base quantity never exceeds what the quote
     * amount buys: 100 at a price of 3 with qtyPrecision 2 gives 33.33.
     */
    override fun convertToBaseCurrency(qtyInQuoteCurrency: PrexNumber): PrexNumber {
        return qtyInQuoteCurrency.safeDiv(tradePrice, roundingMode = RoundingMode.DOWN, precision = instrumentVO.qtyPrecision)
            .setDisplayPrecision(instrumentVO.qtyPrecision)
    }
    override fun convertToQuoteCurrency(qtyInBaseCurrency: PrexNumber): PrexNumber {
        return qtyInBaseCurrency.mul(tradePrice).setDisplayPrecision(instrumentVO.pricePrecision)
    }

    /**
     * Works like convertToBaseCurrency but divides by the side's best-offer estimate instead of
     * tradePrice.
     */
    override fun estimateToBaseCurrency(qtyInQuoteCurrency: PrexNumber, orderSide: OrderSide): PrexNumber {
        return qtyInQuoteCurrency.safeDiv(bestOfferEstimate(orderSide), roundingMode = RoundingMode.DOWN, precision = instrumentVO.qtyPrecision)
            .setDisplayPrecision(instrumentVO.qtyPrecision)
    }
    override fun estimateToQuoteCurrency(qtyInBaseCurrency: PrexNumber, orderSide: OrderSide): PrexNumber {
        return qtyInBaseCurrency.mul(bestOfferEstimate(orderSide)).setDisplayPrecision(instrumentVO.pricePrecision)
    }

    internal companion object {
        /**
         * Placeholder before data arrives: a market order with every input empty, so hasSocketData
         * is false.
         */
        val empty = SpotPriceConfigVOImpl(
            orderType = OrderTypeDto.ORDER_TYPE_MARKET,
            inputVO = NumberInputVO.empty,
            spotVO = SpotVO.empty(),
            instrumentVO = InstrumentVO.empty(),
            orderModeVO = SpotOrderModeVO.empty,
        )
    }
}
