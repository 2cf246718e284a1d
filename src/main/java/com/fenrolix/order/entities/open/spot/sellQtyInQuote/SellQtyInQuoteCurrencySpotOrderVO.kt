/*
 * Holds a spot sell order entered in quote currency: the typed amount, the order limits and the
 * price settings. Derived quantities are lazy and computed once per instance, so a changed input
 * needs a new copy. Availability is the base-currency sell balance estimated into quote currency
 * at the sell side, and the errors merge local checks with ones passed in.
 */
package com.fenrolix.order.entities.open.spot.sellQtyInQuote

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

data class SellQtyInQuoteCurrencySpotOrderVO(
    override val inputAmountVO: NumberInputVO,
    override val orderConfigVO: SpotOrderConfigVO,
    override val priceConfigVO: SpotPriceConfigVO,
    private val externalErrors: Set<SpotOrderErrorVO>,
) : SpotOrderVO {

    val inputQtyInQuoteCurrency: PrexNumber by lazy { inputAmountVO.number() }
    /**
     * Ratio of the typed amount to the available amount; it divides through safeDiv because
     * availability can be zero.
     */
    val qtyRatioByQtyAvailableInQuoteCurrency: PrexNumber by lazy { inputQtyInQuoteCurrency.safeDiv(qtyAvailableInQuoteCurrency) }

    val convertedQtyInBaseCurrency: PrexNumber by lazy { priceConfigVO.convertToBaseCurrency(inputQtyInQuoteCurrency) }

    val qtyMinInQuoteCurrency: PrexNumber by lazy { orderConfigVO.qtyMinInQuoteCurrency }
    val qtyMaxInQuoteCurrency: PrexNumber by lazy { orderConfigVO.sellQtyMaxInQuoteCurrency }
    val qtyAvailableInQuoteCurrency: PrexNumber by lazy { priceConfigVO.estimateToQuoteCurrency(orderConfigVO.sellQtyAvailableInBaseCurrency(), orderSide = OrderSide.ORDER_SIDE_SELL) }
    /**
     * Largest usable amount: for example, available 120 and max 100 give 100.
     */
    val qtyCapInQuoteCurrency: PrexNumber by lazy { qtyAvailableInQuoteCurrency.coerceAtMost(qtyMaxInQuoteCurrency) }

    override val buySellType: SpotBuySellType by lazy { SpotBuySellType.SELL }

    /**
     * Computed on first read, with externalErrors merged in unchanged.
     */
    override val errors: Set<SpotOrderErrorVO> by lazy { checkErrors() + externalErrors }

    fun qtyInBaseCurrencyEstimated(orderSide: OrderSide): PrexNumber = priceConfigVO.estimateToBaseCurrency(inputQtyInQuoteCurrency, orderSide)
    /**
     * Round trip from quote to base and back at the given side, so the result reflects the
     * converter's estimate rather than the raw input.
     */
    fun qtyInQuoteCurrencyEstimated(orderSide: OrderSide): PrexNumber = priceConfigVO.estimateToQuoteCurrency(qtyInBaseCurrencyEstimated(orderSide), orderSide)

    companion object {
        val empty = SellQtyInQuoteCurrencySpotOrderVO(
            NumberInputVO.empty,
            SpotOrderConfigVOImpl.empty,
            SpotPriceConfigVOImpl.empty,
            emptySet(),
        )
    }
}
