/*
 * Models a spot buy order whose amount is entered in base currency, deriving its limits from the
 * order config, the price config and the instrument. Quote-currency limits from the order config
 * are converted to base currency through the price config, then compared with the input by the
 * error checks. Each derived value is lazy and computed once per instance; since every constructor
 * property is a val, a changed input needs a new copy.
 */
package com.fenrolix.order.entities.open.spot.buyQtyInBase

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.open.spot.base.SpotBuySellType
import com.fenrolix.order.entities.open.spot.base.SpotOrderErrorVO
import com.fenrolix.order.entities.open.spot.base.SpotOrderVO
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.entities.open.spot.config.SpotOrderConfigVO
import com.fenrolix.order.entities.open.spot.config.SpotOrderConfigVOImpl
import com.fenrolix.order.entities.open.spot.config.SpotPriceConfigVO
import com.fenrolix.order.entities.open.spot.config.SpotPriceConfigVOImpl

import java.math.RoundingMode

data class BuyQtyInBaseCurrencySpotOrderVO(
    override val inputAmountVO: NumberInputVO,
    override val orderConfigVO: SpotOrderConfigVO,
    override val priceConfigVO: SpotPriceConfigVO,
    private val externalErrors: Set<SpotOrderErrorVO>,
) : SpotOrderVO {
    val inputQtyInBaseCurrency: PrexNumber by lazy { inputAmountVO.number() }
    val qtyRatioByQtyAvailableInBaseCurrency: PrexNumber by lazy { inputQtyInBaseCurrency.safeDiv(qtyAvailableInBaseCurrency) }
    val convertedQtyInQuoteCurrency: PrexNumber by lazy { priceConfigVO.convertToQuoteCurrency(inputQtyInBaseCurrency) }
    /**
     * Smallest allowed quantity: the notional minimum divided by the trade price, raised to at
     * least one unit, then rounded up to the quantity precision so rounding cannot push it below
     * either bound. E.g. minimum 10, price 3, unit 1 and precision 2 give 3.333, then 3.34.
     */
    val qtyMinInBaseCurrency: PrexNumber by lazy {
        instrumentVO.run {
            notionalMinOrderAmount.safeDiv(priceConfigVO.tradePrice)
                .coerceAtLeast(unitOrderQty.toPrexNumber())
                .round(qtyPrecision, RoundingMode.UP)
        }
    }
    val qtyMaxInBaseCurrency: PrexNumber by lazy { priceConfigVO.convertToBaseCurrency(orderConfigVO.buyQtyMaxInQuoteCurrency) }
    val qtyAvailableInBaseCurrency: PrexNumber by lazy { priceConfigVO.convertToBaseCurrency(orderConfigVO.buyQtyAvailableInQuoteCurrency()) }
    /**
     * The smaller of available and max, e.g. available 5 and max 3 give 3.
     */
    val qtyCapInBaseCurrency: PrexNumber by lazy { qtyAvailableInBaseCurrency.coerceAtMost(qtyMaxInBaseCurrency) }
    val qtyInBaseCurrencyEstimated: PrexNumber by lazy { inputQtyInBaseCurrency }

    override val buySellType: SpotBuySellType by lazy { SpotBuySellType.BUY }

    /**
     * The own checks leave out AmountIsNotValid; external errors are merged in.
     */
    override val errors: Set<SpotOrderErrorVO> by lazy { checkErrors() + externalErrors }

    companion object {
        val empty = BuyQtyInBaseCurrencySpotOrderVO(
            NumberInputVO.empty,
            SpotOrderConfigVOImpl.empty,
            SpotPriceConfigVOImpl.empty,
            emptySet(),
        )
    }

    fun qtyInQuoteCurrencyEstimated(side: OrderSide) : PrexNumber {
        return priceConfigVO.estimateToQuoteCurrency(inputQtyInBaseCurrency, side)
    }
}
