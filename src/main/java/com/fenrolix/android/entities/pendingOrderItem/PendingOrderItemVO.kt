/*
 * Derives display figures for one pending swap order from the order, the swap's prices and the
 * instrument's rules. Each figure is lazy, so it is computed on first read and then kept. Quantity
 * and liquidation estimates both start from basePrice, and the liquidation price adds leverage,
 * maintenance margin and tick rounding by side.
 */
package com.fenrolix.android.entities.pendingOrderItem

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.hasQty
import com.fenrolix.android.entities.order.isPriceTriggered
import com.fenrolix.android.entities.order.isTimeTriggered
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

import java.math.RoundingMode

data class PendingOrderItemVO(
    val pSwapVO: PSwapVO,
    val instrumentVO: InstrumentVO,
    val pendingOrderVO: PendingOrderVO,
    val configVO: PendingOrderCollectionConfigVO,
) {
    val displayLeverage by lazy {
        val leverage = pendingOrderVO.initLeverage
        leverage
    }

    /**
     * Margin is the order amount over its initial leverage, e.g. amount 500 at leverage 10 gives
     * 50.
     */
    val margin by lazy {
        amountEstimated.safeDiv(pendingOrderVO.initLeverage.toPrexNumber())
    }

    val isTimeTriggered by lazy {
        pendingOrderVO.isTimeTriggered()
    }
    val isPriceTriggered by lazy {
        pendingOrderVO.isPriceTriggered()
    }

    /**
     * Time-triggered orders are priced at the swap's current mid price, and all others at their
     * own trigger price.
     */
    private val basePrice by lazy {
        if (isTimeTriggered) pSwapVO.midPrice
        else pendingOrderVO.triggerPrice
    }

    private val amountEstimated by lazy {
        pendingOrderVO.amount
    }

    /**
     * A time-triggered order that carries a quantity reports that quantity; otherwise the quantity
     * is estimated as amount over basePrice, e.g. 500 at trigger 25 gives 20.
     */
    val qtyInBaseCurrency by lazy {
        (if (isTimeTriggered && pendingOrderVO.hasQty) pendingOrderVO.qty
        else amountEstimated.safeDiv(basePrice))
    }
    val qtyInQuoteCurrency by lazy {
        amountEstimated
    }

    val estLiqPrice by lazy {
        val price = basePrice
        val maintMarginRate = instrumentVO.maintMarginRate
        val tickSize = instrumentVO.tickSize.toPrexNumber()
        val initLeverage = pendingOrderVO.initLeverage.toPrexNumber()
        val side = pendingOrderVO.orderSide
        val base = 1.0
        // Buy is price × (1 − 1/leverage) ÷ (1 − maintMarginRate), rounded up to a whole tick,
        // e.g. price 100, leverage 10, rate 0.005 and tick 0.1 give 90.452…, shown as 90.5. Any
        // other side gives zero.
        when (side) {
            OrderSide.ORDER_SIDE_BUY -> {
                price
                    .mul(
                        base.toPrexNumber().sub(
                            LiqPriceBuyOffsetBase.safeDiv(initLeverage)
                        )
                    )
                    .div(base.toPrexNumber().sub(LiqPriceBuyOffsetBase.mul(maintMarginRate)))
                    .safeDiv(tickSize)
                    .round(0, RoundingMode.CEILING)
                    .mul(tickSize)
                    .setDisplayPrecision(instrumentVO.pricePrecision)
            }
            // Sell runs the same formula with the negative offset, price × (1 + 1/leverage) ÷ (1 +
            // rate), rounded down to a tick, so the example above gives 109.452…, shown as 109.4.
            OrderSide.ORDER_SIDE_SELL -> {
                price
                    .mul(
                        base.toPrexNumber().sub(
                            LiqPriceSellOffsetBase.safeDiv(initLeverage)
                        )
                    )
                    .div(base.toPrexNumber().sub(LiqPriceSellOffsetBase.mul(maintMarginRate)))
                    .safeDiv(tickSize)
                    .round(0, RoundingMode.FLOOR)
                    .mul(tickSize)
                    .setDisplayPrecision(instrumentVO.pricePrecision)
            }
            else -> PrexNumber.ZERO
        }
    }

    companion object {
        /**
         * The two offsets differ only in sign, which lets one formula serve both sides.
         */
        private val LiqPriceBuyOffsetBase = "1.00000000".toPrexNumber()
        private val LiqPriceSellOffsetBase = "-1.00000000".toPrexNumber()
    }
}
