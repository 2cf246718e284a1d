/*
 * Models a spot buy order whose amount is typed in quote currency and derives everything the form
 * needs from three inputs: the typed number, the order limits and the price settings. Each derived
 * value is a lazy property, computed on first read and then cached for this immutable instance.
 * The errors property joins the rule checks with errors passed in from outside. The estimate
 * methods convert the amount to base currency and back for a given order side.
 */
package com.fenrolix.order.entities.open.spot.buyQtyInQuote

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.open.spot.base.SpotBuySellType
import com.fenrolix.order.entities.open.spot.base.SpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.base.SpotOrderVO
import com.fenrolix.order.entities.open.spot.config.SpotOrderConfigVO
import com.fenrolix.order.entities.open.spot.config.SpotOrderConfigVOImpl
import com.fenrolix.order.entities.open.spot.config.SpotPriceConfigVO
import com.fenrolix.order.entities.open.spot.config.SpotPriceConfigVOImpl
import java.math.RoundingMode

data class BuyQtyInQuoteCurrencySpotOrderVO(
    override val inputAmountVO: NumberInputVO,
    override val orderConfigVO: SpotOrderConfigVO,
    override val priceConfigVO: SpotPriceConfigVO,
    private val externalErrors: Set<SpotOrderErrorVO>
): SpotOrderVO {
    val inputQtyInQuoteCurrency: PrexNumber by lazy {
        inputAmountVO.number()
    }
    /**
     * Share of the balance the input uses, for example 50 typed against 200 available gives 0.25.
     */
    val qtyRatioByQtyAvailableInQuoteCurrency: PrexNumber by lazy {
        inputQtyInQuoteCurrency.safeDiv(this@BuyQtyInQuoteCurrencySpotOrderVO.qtyAvailableInQuoteCurrency)
    }

    val convertedQtyInBaseCurrency: PrexNumber by lazy {
        priceConfigVO.convertToBaseCurrency(inputQtyInQuoteCurrency)
    }
    val qtyMinInQuoteCurrency: PrexNumber by lazy {
        orderConfigVO.qtyMinInQuoteCurrency
    }
    val qtyMaxInQuoteCurrency: PrexNumber by lazy {
        orderConfigVO.buyQtyMaxInQuoteCurrency
    }
    val qtyAvailableInQuoteCurrency: PrexNumber by lazy {
        orderConfigVO.buyQtyAvailableInQuoteCurrency()
    }
    /**
     * The most that can actually be bought, for example 300 available against a max of 1000 gives
     * 300.
     */
    val qtyCapInQuoteCurrency: PrexNumber by lazy {
        qtyAvailableInQuoteCurrency.coerceAtMost(qtyMaxInQuoteCurrency)
    }

    override val buySellType: SpotBuySellType by lazy {
        SpotBuySellType.BUY
    }

    /**
     * Set union, so an error found both here and externally appears only once. AmountIsNotValid is
     * not added here and only comes from checkAllErrors.
     */
    override val errors: Set<SpotOrderErrorVO> by lazy {
        checkErrors() + externalErrors
    }
    companion object {
        /**
         * One shared instance, built once with empty input, empty config and no external errors,
         * which the empty getter always returns.
         */
        private val emptyVO = BuyQtyInQuoteCurrencySpotOrderVO(
            inputAmountVO = NumberInputVO.Companion.empty,
            orderConfigVO = SpotOrderConfigVOImpl.Companion.empty,
            priceConfigVO = SpotPriceConfigVOImpl.Companion.empty,
            externalErrors = emptySet(),
        )
        val empty: BuyQtyInQuoteCurrencySpotOrderVO get() = emptyVO
    }

    fun qtyInBaseCurrencyEstimated(orderSide: OrderSide): PrexNumber =
        priceConfigVO.estimateToBaseCurrency(qtyInQuoteCurrency = inputQtyInQuoteCurrency, orderSide = orderSide)

    /**
     * Converts to base and back to quote, so the result shows the quote amount after both
     * estimates for that order side.
     */
    fun qtyInQuoteCurrencyEstimated(orderSide: OrderSide): PrexNumber =
        priceConfigVO.estimateToQuoteCurrency(
            qtyInBaseCurrency =  qtyInBaseCurrencyEstimated(orderSide),
            orderSide = orderSide,
        )
}

/**
 * Turns the ratio into a percentage rounded to two places, for example 0.123456 becomes 12.3456
 * and then 12.35.
 */
fun BuyQtyInQuoteCurrencySpotOrderVO.qtyPercentByQtyAvailableInQuoteCurrency(): Float? =
    this.qtyRatioByQtyAvailableInQuoteCurrency.mul(100).round(2, RoundingMode.HALF_UP).toFloatOrNull()
