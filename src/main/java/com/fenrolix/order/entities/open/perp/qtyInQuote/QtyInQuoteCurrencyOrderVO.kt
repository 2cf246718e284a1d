/*
 * Models a perpetual order sized in quote currency, deriving base size, minimum, caps, fill ratio
 * and estimated margin from the input fields and the price and order configs. Most derived values
 * are lazy properties computed once from immutable constructor data, so a changed input needs a
 * new copy of the object. Errors merge the before-order check with externally supplied ones.
 */
package com.fenrolix.order.entities.open.perp.qtyInQuote

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.config.PerpetualDateTimeConfigVO
import com.fenrolix.order.entities.open.perp.config.PerpetualDateTimeConfigVOImpl
import com.fenrolix.order.entities.open.perp.config.PerpetualLeverageConfigVO
import com.fenrolix.order.entities.open.perp.config.PerpetualLeverageConfigVOImpl
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderConfigVO
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderConfigVOImpl
import com.fenrolix.order.entities.open.perp.config.PerpetualPriceConfigVO
import com.fenrolix.order.entities.open.perp.config.PerpetualPriceConfigVOImpl
import java.math.RoundingMode

data class QtyInQuoteCurrencyOrderVO(
    override val inputAmountVO: NumberInputVO,
    override val inputLeverageVO: NumberInputVO,
    override val orderConfigVO: PerpetualOrderConfigVO,
    override val priceConfigVO: PerpetualPriceConfigVO,
    override val leverageConfigVO: PerpetualLeverageConfigVO,
    override val dateTimeConfigVO: PerpetualDateTimeConfigVO,
    private val externalErrors: Set<PerpetualOrderErrorVO>,
) : PerpetualOrderVO {

    val inputQtyInQuoteCurrency: PrexNumber by lazy {
        inputAmountVO.number()
    }

    override val inputLeverage: PrexNumber by lazy {
        inputLeverageVO.number()
    }

    val qtyInbaseCurrency: PrexNumber by lazy {
        priceConfigVO.convertToBaseCurrency(inputQtyInQuoteCurrency)
    }


    /**
     * The larger of the notional minimum and one order unit at trade price, rounded up to 2 decimals.
     */
    val qtyMinInQuoteCurrency: PrexNumber by lazy {
        with(this) {
            // One order unit's quote value; unit 0.001 at price 60000 gives 60, which beats a
            // notional minimum of 10, so the minimum becomes 60.00.
            val unit = instrumentVO.unitOrderQty.toPrexNumber().mul(priceConfigVO.tradePrice)
            instrumentVO.notionalMinOrderAmount.coerceAtLeast(unit)
        }.round(2, RoundingMode.UP)
    }

    /**
     * The maximum "quoted" quantity for a single perp order or open position.
     */
    val qtyMaxInQuoteCurrency: PrexNumber by lazy {
        orderConfigVO.qtyMaxInQuoteCurrency
    }

    /**
     * The maximum "quoted" quantity for a single perp order or open position.
     */
    fun qtyMaxPositionSizeInQuoteCurrency(orderSide: OrderSide) = orderConfigVO.qtyMaxPositionSizeInQuoteCurrency(orderSide)


    val qtyAvailableInQuoteCurrency: PrexNumber by lazy {
        orderConfigVO.qtyAvailableInQuoteCurrency(inputLeverage)
    }


    val qtyCapInQuoteCurrency: PrexNumber by lazy {
        // Smaller of what the leverage lets the account afford and the per-order maximum; the
        // overload below also applies the side's position-size limit.
        qtyAvailableInQuoteCurrency.coerceAtMost(qtyMaxInQuoteCurrency)
    }

    fun qtyCapInQuoteCurrency(orderSide: OrderSide): PrexNumber {
        // Example: available 500, per-order max 1000, position limit 300 gives 300.
        return qtyAvailableInQuoteCurrency.coerceAtMost(qtyMaxInQuoteCurrency).coerceAtMost(qtyMaxPositionSizeInQuoteCurrency(orderSide))
    }

    /**
     * Ratio of the order quantity (input) relative to the maximum allowable quantity (qtyCapInQuoteCurrency). Unit is quote currency.
     */
    val qtyRatioByQtyCap: PrexNumber by lazy {
        // Uses the side-independent cap, not the position-limited one; input 250 against a cap of
        // 1000 gives 0.25.
        inputQtyInQuoteCurrency.safeDiv(qtyCapInQuoteCurrency)
    }

    fun qtyInBaseCurrencyEstimated(side: OrderSide) = priceConfigVO.estimateToBaseCurrency(inputQtyInQuoteCurrency, side)

    /**
     * Converts the input to the side's estimated base quantity and back, so the result is the
     * quote value of that base estimate rather than the raw input.
     */
    fun qtyInQuoteCurrencyEstimated(side: OrderSide): PrexNumber {
        val qtyInBase = qtyInBaseCurrencyEstimated(side)
        return priceConfigVO.estimateToQuoteCurrency(qtyInBase, side)
    }


    val marginInQuoteCurrencyEstimated: PrexNumber by lazy {
        // Margin is notional over leverage; 1000 at 10x gives 100.
        inputQtyInQuoteCurrency.div(inputLeverage)
    }


    /**
     * Computed once on first read; as a set, an error reported both internally and externally
     * appears once.
     */
    override val errors: Set<PerpetualOrderErrorVO> by lazy { this.checkErrorsWhenBeforeOrder() + externalErrors }

    companion object {
        /**
         * Built from each component's empty value, with no external errors.
         */
        val empty= QtyInQuoteCurrencyOrderVO(
            NumberInputVO.empty,
            NumberInputVO.empty,
            PerpetualOrderConfigVOImpl.empty,
            PerpetualPriceConfigVOImpl.empty,
            PerpetualLeverageConfigVOImpl.empty,
            PerpetualDateTimeConfigVOImpl.empty,
            setOf()
        )
    }
}
