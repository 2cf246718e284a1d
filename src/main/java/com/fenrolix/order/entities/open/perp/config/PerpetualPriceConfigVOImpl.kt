package com.fenrolix.order.entities.open.perp.config

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.OrderSide.ORDER_SIDE_INVALID
import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.OrderTypeDto.ORDER_TYPE_MARKET
import com.fenrolix.android.entities.OrderTypeDto.ORDER_TYPE_STOP_MARKET
import com.fenrolix.android.entities.OrderTypeDto.ORDER_TYPE_STOP_MARKET_TIME
import com.fenrolix.android.entities.displayName
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexNumber.Companion.ZERO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.entities.common.NumberInputVO
import java.math.RoundingMode
import java.math.RoundingMode.DOWN
import java.math.RoundingMode.HALF_UP

/**
 * @property orderType Current order type for price display
 * @property pSwapVO PSwap market data for pricing
 * @property instrumentVO Instrument configuration
 * @property inputVO User's manual price input
 */
internal data class PerpetualPriceConfigVOImpl(
    override val orderType: OrderTypeDto,
    private val inputVO: NumberInputVO,
    internal val pSwapVO: PSwapVO,
    private val instrumentVO: InstrumentVO,
) : PerpetualPriceConfigVO {
    /**
     * Lazy values are computed once per instance, so new input or new market data needs a new copy
     * of this data class.
     */
    override val hasValidTriggerPrice: Boolean by lazy {
        when(orderType) {
            // Only stop-market needs a trigger. Zero or negative input fails, and every other type
            // passes.
            ORDER_TYPE_STOP_MARKET -> inputTriggerPrice > ZERO
            else -> true
        }
    }

    override val tradePrice: PrexNumber by lazy {
        // Other order types price at zero, so convertToQuoteCurrency returns zero for them.
        val price = when(orderType) {
            ORDER_TYPE_STOP_MARKET -> inputTriggerPrice
            ORDER_TYPE_MARKET -> pSwapVO.midPrice
            ORDER_TYPE_STOP_MARKET_TIME -> pSwapVO.midPrice
            else -> ZERO
        }

        return@lazy price.setDisplayPrecision(instrumentVO.pricePrecision)
    }

    override val tradePriceDeltaPercent: PrexNumber by lazy {
        tradePrice.sub(pSwapVO.midPrice).percentOf(pSwapVO.midPrice)
    }

    private val inputTriggerPrice: PrexNumber by lazy {
        inputVO.number()
    }

    /**
     * True only when both the instrument and the PSwap data are present.
     */
    val hasSocketData: Boolean by lazy {
        instrumentVO.isEmpty.not() && pSwapVO.isEmpty.not()
    }

    /**
     * Calculates estimated trade price based on the current order type.
     *
     * If order type is [ORDER_TYPE_STOP_MARKET] use the input trigger price
     * Else if order type is [ORDER_TYPE_MARKET] or [ORDER_TYPE_STOP_MARKET_TIME] use bestOfferEstimate
     * Else use zero
     *
     * @return [PrexNumber] representing the estimated trade price.
     */
    override fun tradePriceEstimated(side: OrderSide): PrexNumber {
        // Same choice as tradePrice, except that market types use the side's best offer instead of
        // the mid price.
        return when(orderType) {
            ORDER_TYPE_STOP_MARKET -> inputTriggerPrice
            ORDER_TYPE_MARKET -> bestOfferEstimate(side)
            ORDER_TYPE_STOP_MARKET_TIME -> bestOfferEstimate(side)
            else -> ZERO
        }
    }

    /**
     * Comma-separated key:value fields with prices quoted; the last field has no trailing comma.
     */
    override fun priceLogString(): String {
        return buildString {
            this.append("priceTs:${pSwapVO.timeStamp.timestampJsonString},")
            this.append("orderType:${orderType.displayName()},")
            this.append("askPrice:\"${pSwapVO.askPrice}\",")
            this.append("bidPrice:\"${pSwapVO.bidPrice}\",")
            this.append("midPrice:\"${pSwapVO.midPrice}\",")
            this.append("triggerPrice:\"$inputTriggerPrice\"") // logging trigger price
        }
    }

    /**
     * deltaPercent is a fraction here: mid 100 and delta 0.05 give 105, rounded half-up to
     * pricePrecision.
     */
    override fun priceFromMidPrice(deltaPercent: PrexNumber): PrexNumber {
        return pSwapVO.midPrice.mul(deltaPercent.add(1))
            .round(instrumentVO.pricePrecision, HALF_UP)
            .setDisplayPrecision(
                displayPrecision = instrumentVO.pricePrecision
            )
    }

    /**
     * Calculate best offer price based on the order's current ordertype and side
     *
     * @return [PrexNumber] representing the best offer price for the specified side.
     */
    override fun bestOfferEstimate(side: OrderSide): PrexNumber {
        // Unlike tradePriceEstimated, other order types fall back to the mid price rather than
        // zero.
        return when (orderType) {
            ORDER_TYPE_STOP_MARKET -> inputTriggerPrice
            ORDER_TYPE_MARKET -> bestOfferPrice(side)
            ORDER_TYPE_STOP_MARKET_TIME -> bestOfferPrice(side)
            else -> pSwapVO.midPrice
        }
    }

    /**
     * Calculates the price of the liquidation for the given side and leverage
     */
    override fun liquidationPrice(side: OrderSide, leverage: PrexNumber): PrexNumber {
        val bestOfferEstimate = bestOfferEstimate(side)
        val mmr = instrumentVO.maintMarginRate
        val tickSize = instrumentVO.tickSize.toPrexNumber()
        // Buy uses estimate × (1 − 1/leverage) ÷ (1 − mmr), rounded up to a whole tick. For
        // example, estimate 100, leverage 10, mmr 0.005 and tick 0.1 give 100 × 0.9 ÷ 0.995 =
        // 90.45, which rounds up to 90.5.
        return when (side) {
            OrderSide.ORDER_SIDE_BUY -> {
                // Dividing by tickSize, rounding to zero decimals and multiplying back puts the
                // result on a multiple of tickSize.
                bestOfferEstimate.mul(1.0.toPrexNumber().sub(LiqPriceBuyOffsetBase.safeDiv(leverage)))
                    .div(1.0.toPrexNumber().sub(LiqPriceBuyOffsetBase.mul(mmr)))
                    .safeDiv(tickSize)
                    .round(decimals = 0, roundingMode = RoundingMode.CEILING)
                    .mul(tickSize)
                    .setDisplayPrecision(
                        displayPrecision = instrumentVO.pricePrecision
                    )
            }

            // Sell uses the negative base, which gives estimate × (1 + 1/leverage) ÷ (1 + mmr),
            // rounded down to a tick. With the same inputs, 100 × 1.1 ÷ 1.005 = 109.45, which
            // rounds down to 109.4.
            OrderSide.ORDER_SIDE_SELL -> {
                bestOfferEstimate.mul(1.0.toPrexNumber().sub(LiqPriceSellOffsetBase.safeDiv(leverage)))
                    .div(1.0.toPrexNumber().sub(LiqPriceSellOffsetBase.mul(mmr)))
                    .safeDiv(tickSize)
                    //SELL 인 경우 FLOOR 로 바꿔야한다.
                    .round(decimals = 0, roundingMode = RoundingMode.FLOOR)
                    .mul(tickSize)
                    .setDisplayPrecision(
                        displayPrecision = instrumentVO.pricePrecision
                    )
            }

            ORDER_SIDE_INVALID -> ZERO
        }
    }

    private fun bestOfferPrice(side: OrderSide): PrexNumber {
        // Buy takes the ask rounded up and sell takes the bid rounded down, so the estimate at
        // price precision is never better for the trader than the book.
        return when(side) {
            OrderSide.ORDER_SIDE_BUY -> pSwapVO.askPrice.round(instrumentVO.pricePrecision, RoundingMode.CEILING)
            OrderSide.ORDER_SIDE_SELL -> pSwapVO.bidPrice.round(instrumentVO.pricePrecision, RoundingMode.FLOOR)
            OrderSide.ORDER_SIDE_INVALID -> pSwapVO.midPrice.round(instrumentVO.pricePrecision, RoundingMode.HALF_UP)
        }
    }

    /**
     * Convert quote currency(USDT) to base currency(BTC) Based on the [tradePrice]
     *
     * @return [PrexNumber] representing the converted currency.
     */
    override fun convertToBaseCurrency(amount: PrexNumber): PrexNumber {
        // Rounds down at qtyPrecision, so the quantity is never rounded up past what the amount
        // covers at tradePrice.
        return amount
            .safeDiv(tradePrice, roundingMode = DOWN, precision = instrumentVO.qtyPrecision)
            .setDisplayPrecision(instrumentVO.qtyPrecision)
    }

    override fun convertToQuoteCurrency(amount: PrexNumber): PrexNumber {
        return amount
            .mul(tradePrice)
            .setDisplayPrecision(instrumentVO.pricePrecision)
    }

    /**
     * Convert quote currency(USDT) to base currency(BTC) Based on the [bestOfferEstimate]
     *
     * @return [PrexNumber] representing the converted currency.
     */
    override fun estimateToBaseCurrency(amount: PrexNumber, side: OrderSide): PrexNumber {
        // Same downward rounding as convertToBaseCurrency, but priced at the side's best offer
        // estimate.
        return amount
            .safeDiv(bestOfferEstimate(side), roundingMode = DOWN, precision = instrumentVO.qtyPrecision)
            .setDisplayPrecision(instrumentVO.qtyPrecision)
    }

    override fun estimateToQuoteCurrency(amount: PrexNumber, side: OrderSide): PrexNumber {
        return amount
            .mul(bestOfferEstimate(side))
            .setDisplayPrecision(instrumentVO.pricePrecision)
    }

    companion object {

        private val LiqPriceBuyOffsetBase = "1.00000000".toPrexNumber()
        private val LiqPriceSellOffsetBase = "-1.00000000".toPrexNumber()

        /**
         * Market order with empty instrument and PSwap data, so hasSocketData is false for it.
         */
        val empty = PerpetualPriceConfigVOImpl(
            orderType = ORDER_TYPE_MARKET,
            inputVO = NumberInputVO.empty,
            pSwapVO = PSwapVO.empty(),
            instrumentVO = InstrumentVO.empty()
        )
    }
}
