/*
 * Estimates how an existing position's average entry price and liquidation price would change if
 * the pending perpetual order were added to it. Each estimate is a lazy property, computed once on
 * first read from the position and the order controller's value at that moment, then cached. The
 * entry and liquidation estimates branch on the concrete order type (margin, quote quantity or
 * base quantity), because each type takes one amount as user input and estimates the others. Any
 * other order type yields zero. The three liquidation helpers share one solved formula and differ
 * only in which input and estimated amounts feed it.
 */
package com.fenrolix.order.entities.addposition

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import java.math.RoundingMode

data class AddPositionPriceConfigVO(
    private val currentPosition: PositionVO,
    private val orderControllerVO: PerpetualOrderControllerVO,
) {
    /**
     * Evaluated once at construction and shared by every estimate below; ORDER_SIDE_INVALID makes
     * each liquidation helper return zero.
     */
    private val orderSide: OrderSide = currentPosition.side().orderSide()

    val existingEntryPrice: PrexNumber by lazy {
        currentPosition.avgEntryPrice
    }

    /**
     * Estimated fill price of the added order alone, taken from the controller's price config for
     * orderSide; it is not blended with the existing entry.
     */
    val addingEntryPrice: PrexNumber by lazy {
        orderControllerVO.value.priceConfigVO.tradePriceEstimated(orderSide)
    }

    /**
     * Size-weighted average of old and added cost: (|position| × entry + added quote) /
     * (|position| + added base). For example, 2 units at 100 plus 300 quote that estimates to 2.5
     * base gives 500 / 4.5 ≈ 111.11. Position size is taken as a magnitude here, unlike the signed
     * size used in the liquidation helpers.
     */
    val estEntryPrice: PrexNumber by lazy {
        val existingPosition = currentPosition.position.abs()
        val existingEntryCost = existingPosition * existingEntryPrice
        // Each branch keeps the user-typed amount exact and estimates the rest at orderSide's
        // price: margin orders estimate both quote and base, quote orders use their input quote,
        // and base orders use their input base.
        when (val value = orderControllerVO.value) {
            is MarginOrderVO -> {
                (existingEntryCost + value.qtyInQuoteCurrencyEstimated(orderSide)) / (existingPosition + value.qtyInBaseCurrencyEstimated(orderSide))
            }
            is QtyInQuoteCurrencyOrderVO -> {
                (existingEntryCost + value.inputQtyInQuoteCurrency) / (existingPosition + value.qtyInBaseCurrencyEstimated(orderSide))
            }
            is QtyInBaseCurrencyOrderVO -> {
                (existingEntryCost + value.qtyInQuoteCurrencyEstimated(orderSide)) / (existingPosition + value.qtyInBaseCurrencyEstimated)
            }
            else -> {
                // invalid types
                PrexNumber.ZERO
            }
        }
    }

    val existingLiqPrice: PrexNumber by lazy {
        currentPosition.liquidationPrice
    }
    val addingLiqPrice: PrexNumber by lazy {
        // Liquidation price of the added order on its own, computed by the order's price config
        // with the position's initial leverage converted to PrexNumber.
        orderControllerVO.value.priceConfigVO.liquidationPrice(orderSide, currentPosition.initLeverage.toPrexNumber())
    }

    /**
     * Liquidation price of the combined position; dispatches to one helper per order type and
     * falls back to zero, as estEntryPrice does.
     */
    val estLiqPrice: PrexNumber by lazy {
        when (val value = orderControllerVO.value) {
            is MarginOrderVO -> marginLiqPrice(value)
            is QtyInQuoteCurrencyOrderVO -> positionSizeLiqPrice(value)
            is QtyInBaseCurrencyOrderVO -> positionQtyLiqPrice(value)
            else -> PrexNumber.ZERO
        }
    }

    /**
     * Solves margin + newPosition × P − newEntryCost = maintMarginRate × |newPosition| × P for P,
     * giving P = (margin − newEntryCost) / (maintMarginRate × |newPosition| − newPosition), then
     * snaps P to the tick grid. The margin is the order's input, and the added quote cost and size
     * are estimated from it.
     */
    private fun marginLiqPrice(order: MarginOrderVO): PrexNumber { // in quote currency
        val instrumentVO = orderControllerVO.value.instrumentVO
        // Isolated margin still on the position (initial plus added minus realized fee), plus the
        // margin this order brings.
        val availableMargin = ((currentPosition.isolatedMarginInitial + currentPosition.isolatedMarginAdded - currentPosition.isolatedMarginRealizedFee) + order.inputMarginInQuoteCurrency)
        val tickSize = instrumentVO.tickSize.toPrexNumber()
        val price = order.priceConfigVO.bestOfferEstimate(orderSide)

        // Must come before the next line: it reads the property, and the local declared next
        // shadows currentPosition with the signed size for the rest of the function.
        val existingEntryCost = existingEntryPrice * currentPosition.position
        val currentPosition = currentPosition.position
        return when (orderSide) {
            // Example: 1 unit at 100, adding 100 quote at price 100, margin 100, maintMarginRate
            // 0.01, tick 0.5 gives newPosition 2 and newEntryCost 200. Then rhs = (100 − 200) /
            // (0.02 − 2) ≈ 50.505, which is 101.01 ticks, ceiled to 102, giving 51.
            OrderSide.ORDER_SIDE_BUY -> {
                val newEntryCost = existingEntryCost + order.qtyInQuoteCurrency
                val newPosition = currentPosition + order.qtyInQuoteCurrency.safeDiv(price)
                val rhs = availableMargin.sub(newEntryCost).safeDiv((instrumentVO.maintMarginRate * newPosition.abs() - newPosition))

                rhs.safeDiv(tickSize).round(0, RoundingMode.CEILING).mul(tickSize)
            }

            OrderSide.ORDER_SIDE_SELL -> {
                // The added cost and size are subtracted rather than added, and the tick rounding
                // floors instead of ceiling.
                val newEntryCost = existingEntryCost - order.qtyInQuoteCurrency
                val newPosition = currentPosition - order.qtyInQuoteCurrency.safeDiv(price)
                val rhs = availableMargin.sub(newEntryCost).safeDiv((instrumentVO.maintMarginRate * newPosition.abs()) - newPosition)

                rhs.safeDiv(tickSize).round(0, RoundingMode.FLOOR).mul(tickSize)
            }

            OrderSide.ORDER_SIDE_INVALID -> PrexNumber.ZERO
        }
    }
    /**
     * Same formula as marginLiqPrice, but the quote amount is the user's input and the margin is
     * estimated. The buy side gets the added size by dividing the input by bestOfferEstimate,
     * while the sell side takes qtyInBaseCurrencyEstimated.
     */
    private fun positionSizeLiqPrice(order: QtyInQuoteCurrencyOrderVO): PrexNumber { // in quote currency
        val instrumentVO = orderControllerVO.value.instrumentVO
        val availableMargin = ((currentPosition.isolatedMarginInitial + currentPosition.isolatedMarginAdded - currentPosition.isolatedMarginRealizedFee) + order.marginInQuoteCurrencyEstimated)
        val tickSize = instrumentVO.tickSize.toPrexNumber()
        val price = order.priceConfigVO.bestOfferEstimate(orderSide)

        // As in marginLiqPrice, this must precede the shadowing declaration below.
        val existingEntryCost = existingEntryPrice * currentPosition.position
        val currentPosition = currentPosition.position
        return when (orderSide) {
            OrderSide.ORDER_SIDE_BUY -> {
                val newEntryCost = existingEntryCost + order.inputQtyInQuoteCurrency
                val newPosition = currentPosition + order.inputQtyInQuoteCurrency.safeDiv(price)
                val rhs = availableMargin.sub(newEntryCost).safeDiv((instrumentVO.maintMarginRate * newPosition.abs() - newPosition))

                rhs.safeDiv(tickSize).round(0, RoundingMode.CEILING).mul(tickSize)
            }

            OrderSide.ORDER_SIDE_SELL -> {
                val newEntryCost = existingEntryCost - order.inputQtyInQuoteCurrency
                val newPosition = currentPosition - order.qtyInBaseCurrencyEstimated(orderSide)
                val rhs = availableMargin.sub(newEntryCost).safeDiv((instrumentVO.maintMarginRate * newPosition.abs()) - newPosition)

                rhs.safeDiv(tickSize).round(0, RoundingMode.FLOOR).mul(tickSize)
            }

            OrderSide.ORDER_SIDE_INVALID -> PrexNumber.ZERO
        }

    }
    /**
     * Same formula with the base quantity as input. The buy side prices it at bestOfferEstimate to
     * get its cost, while the sell side takes the cost from qtyInQuoteCurrencyEstimated; the
     * margin is estimated for orderSide.
     */
    private fun positionQtyLiqPrice(order: QtyInBaseCurrencyOrderVO): PrexNumber { // in quote currency
        val instrumentVO = orderControllerVO.value.instrumentVO
        val availableMargin = ((currentPosition.isolatedMarginInitial + currentPosition.isolatedMarginAdded - currentPosition.isolatedMarginRealizedFee) + order.marginInQuoteCurrencyEstimated(orderSide))
        val tickSize = instrumentVO.tickSize.toPrexNumber()
        val price = order.priceConfigVO.bestOfferEstimate(orderSide)

        val existingEntryCost = existingEntryPrice * currentPosition.position
        val currentPosition = currentPosition.position
        return when (orderSide) {
            OrderSide.ORDER_SIDE_BUY -> {
                val newEntryCost = existingEntryCost + (order.inputQtyInBaseCurrency.mul(price))
                val newPosition = currentPosition + order.inputQtyInBaseCurrency
                val rhs = availableMargin.sub(newEntryCost).safeDiv((instrumentVO.maintMarginRate * newPosition.abs() - newPosition))

                rhs.safeDiv(tickSize).round(0, RoundingMode.CEILING).mul(tickSize)
            }

            OrderSide.ORDER_SIDE_SELL -> {
                val newEntryCost = existingEntryCost - order.qtyInQuoteCurrencyEstimated(orderSide)
                val newPosition = currentPosition - order.inputQtyInBaseCurrency
                val rhs = availableMargin.sub(newEntryCost).safeDiv((instrumentVO.maintMarginRate * newPosition.abs()) - newPosition)

                rhs.safeDiv(tickSize).round(0, RoundingMode.FLOOR).mul(tickSize)
            }

            OrderSide.ORDER_SIDE_INVALID -> PrexNumber.ZERO
        }
    }
}
