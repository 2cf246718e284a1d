/*
 * Models a margin-based perpetual order, where every limit and estimate is derived from the
 * entered margin and leverage plus the order, price, leverage and date-time configs. Position size
 * is margin times leverage. Position-size limits are divided by leverage to get margin bounds, or
 * by margin to get the allowed leverage range. Derived values are lazy and fixed per instance, so
 * a changed input needs a new copy.
 */
package com.fenrolix.order.entities.open.perp.margin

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

data class MarginOrderVO(
    override val inputAmountVO: NumberInputVO,
    override val inputLeverageVO: NumberInputVO,
    override val orderConfigVO: PerpetualOrderConfigVO,
    override val priceConfigVO: PerpetualPriceConfigVO,
    override val leverageConfigVO: PerpetualLeverageConfigVO,
    override val dateTimeConfigVO: PerpetualDateTimeConfigVO,
    private val externalErrors: Set<PerpetualOrderErrorVO>,
) : PerpetualOrderVO {
    val inputMarginInQuoteCurrency by lazy { inputAmountVO.number() }
    override val inputLeverage by lazy { inputLeverageVO.number() }

    /**
     * The larger of one unit order at the trade price and the instrument's notional minimum,
     * **rounded up** to two decimals.
     */
    val qtyMinInQuoteCurrency by lazy {
        // Example: unit quantity 0.001 at trade price 30000 gives 30, and a notional minimum of 5
        // leaves 30.00.
        instrumentVO.notionalMinOrderAmount.coerceAtLeast(instrumentVO.unitOrderQty.toPrexNumber().mul(priceConfigVO.tradePrice)).round(2, RoundingMode.UP)
    }
    val marginMinInQuoteCurrency by lazy {
        // Example: a 30 minimum position at 10x leverage needs 3 margin.
        qtyMinInQuoteCurrency.safeDiv(inputLeverage)
    }

    val marginMaxInQuoteCurrency by lazy {
        orderConfigVO.qtyMaxInQuoteCurrency.safeDiv(inputLeverage)
    }
    val leverageRangeByInputMarginInQuoteCurrency by lazy {
        when {
            // With no margin entered, the margin places no limit, so the full configured range
            // applies.
            inputMarginInQuoteCurrency.isZero() -> {
                leverageConfigVO.rangeLeverage
            }
            else -> {
                // Example: minimum 10 and margin 3 gives 3.33, rounded up to 4, then clamped into
                // the configured range.
                val start = qtyMinInQuoteCurrency.safeDiv(inputMarginInQuoteCurrency).round(0, RoundingMode.UP).coerceIn(leverageConfigVO.rangeLeverage)
                // Rounded down so the top leverage never exceeds the maximum quantity, e.g. 1000 /
                // 3 gives 333.
                val end = orderConfigVO.qtyMaxInQuoteCurrency.safeDiv(inputMarginInQuoteCurrency).round(0, RoundingMode.DOWN).coerceIn(leverageConfigVO.rangeLeverage)

                start..end
            }
        }
    }
    val qtyInQuoteCurrency by lazy {
        // Example: 50 margin at 10x is a 500 position.
        inputMarginInQuoteCurrency.mul(inputLeverage)
    }

    val marginAvailableInQuoteCurrency by lazy {
        // Passes 1 as the argument, and the result is used directly as available margin.
        orderConfigVO.qtyAvailableInQuoteCurrency(1.toPrexNumber())
    }
    fun marginMaxPositionSizeInQuoteCurrency(side: OrderSide): PrexNumber = orderConfigVO.qtyMaxPositionSizeInQuoteCurrency(side).safeDiv(inputLeverage)
    val marginCapInQuoteCurrency by lazy {
        marginAvailableInQuoteCurrency.coerceAtMost(marginMaxInQuoteCurrency)
    }
    /**
     * Narrows the side-independent cap further by the side's position-size limit.
     */
    fun marginCapInQuoteCurrency(side: OrderSide): PrexNumber = marginCapInQuoteCurrency.coerceAtMost(marginMaxPositionSizeInQuoteCurrency(side))

    val marginRatioByMarginCap by lazy {
        // Uses the side-independent cap, e.g. 25 margin against a 100 cap gives 0.25.
        inputMarginInQuoteCurrency.safeDiv(marginCapInQuoteCurrency)
    }

    // AMOUNT(Estimated)
    fun qtyInBaseCurrencyEstimated(side: OrderSide) = priceConfigVO.estimateToBaseCurrency(qtyInQuoteCurrency, side)
    /**
     * Round-trips through the base-currency estimate, so the result reflects the side-specific
     * price conversion.
     */
    fun qtyInQuoteCurrencyEstimated(side: OrderSide) = priceConfigVO.estimateToQuoteCurrency(qtyInBaseCurrencyEstimated(side), side)
    val marginInQuoteCurrencyEstimated by lazy {
        inputMarginInQuoteCurrency
    }

    // Check Error
    override val errors: Set<PerpetualOrderErrorVO> by lazy {
        // Set union, so an error found both here and externally appears once.
        this.checkErrorsWhenBeforeOrder() + externalErrors
    }

    companion object {
        val empty = MarginOrderVO(
            NumberInputVO.empty,
            NumberInputVO.empty,
            PerpetualOrderConfigVOImpl.empty,
            PerpetualPriceConfigVOImpl.empty,
            PerpetualLeverageConfigVOImpl.empty,
            PerpetualDateTimeConfigVOImpl.empty,
            emptySet(),
        )
    }
}
