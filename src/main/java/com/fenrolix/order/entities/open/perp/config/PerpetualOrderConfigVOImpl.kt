/*
 * Computes order size limits for one perpetual instrument from instrument, swap, margin, position
 * and pending-order data. Swap-level limits take precedence over instrument-level ones whenever
 * they are nonzero. The position-size limit subtracts the side's current exposure from the allowed
 * notional: positions valued at the touch price plus pending order amounts. Lazy properties are
 * fixed at first read, while the function members recompute on every call.
 */
package com.fenrolix.order.entities.open.perp.config

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.margin.MarginVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.buyOrders
import com.fenrolix.android.entities.order.isPriceTriggered
import com.fenrolix.android.entities.order.isTimeTriggered
import com.fenrolix.android.entities.order.openOrderCountOf
import com.fenrolix.android.entities.order.sellOrders
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.position.longPositions
import com.fenrolix.android.entities.position.openPositionCount
import com.fenrolix.android.entities.position.shortPositions
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

import java.math.RoundingMode

internal class PerpetualOrderConfigVOImpl(
    internal val instrumentVO: InstrumentVO,
    private val pSwapVO: PSwapVO,
    private val marginVO: MarginVO,
    private val positionMap: PrexMutableMap<String, PositionVO>,
    private val pendingOrderMap: PrexMutableMap<String, PendingOrderVO>
) : PerpetualOrderConfigVO {
    /**
     * The lower bound is the count of open positions plus open orders for the symbol, capped at
     * 10; 3 positions and 4 orders give 7..10, while 12 in total gives 10..10.
     */
    val rangeOrderCount: IntRange by lazy {
        val maxOrderCount =
            (positionMap.openPositionCount(instrumentVO.symbol) + pendingOrderMap.openOrderCountOf(instrumentVO.symbol))
                .coerceAtMost(10)
        maxOrderCount..10
    }

    override val qtyMaxInQuoteCurrency: PrexNumber by lazy {
        // A zero swap value falls back to the instrument's limit.
        pSwapVO.notionalMaxOrderAmount.takeIf { it.isNotZero() } ?: instrumentVO.notionalMaxOrderAmount
    }

    /**
     * False if any of the three inputs is its empty value, as in the companion's empty instance.
     */
    val hasSocketData: Boolean by lazy {
        !(instrumentVO.isEmpty || pSwapVO.isEmpty || marginVO.isEmpty)
    }

    override fun qtyMaxPositionSizeInQuoteCurrency(side: OrderSide): PrexNumber {
        val currentPosition = when(side) {
            OrderSide.ORDER_SIDE_BUY -> {
                val longs = positionMap.longPositions {
                    it.symbolName == instrumentVO.symbol
                }.values
                // Sum kept at the highest precision among the summed values
                val longSize = longs.fold(
                    PrexNumber(PrexNumber.ZERO.bigDecimal).setDisplayPrecision(longs.maxOfOrNull { it.position.precision() } ?: 0)
                ) { acc, position -> acc.add(position.position) }
                // Long exposure is valued at the ask price, and pending buy amounts are added
                // unchanged, without a price.
                val longValue = longSize.mul(pSwapVO.askPrice)
                val buys = pendingOrderMap.buyOrders { it.symbolName == instrumentVO.symbol }.values
                val buyAmount = buys.fold(
                    PrexNumber(PrexNumber.ZERO.bigDecimal).setDisplayPrecision(buys.maxOfOrNull { it.amount.precision() } ?: 0)
                ) { acc, order -> acc.add(order.amount) }
                longValue.plus(buyAmount)
            }
            OrderSide.ORDER_SIDE_SELL -> {
                val shorts = positionMap.shortPositions {
                    it.symbolName == instrumentVO.symbol
                }.values
                val shortSize = shorts.fold(
                    PrexNumber(PrexNumber.ZERO.bigDecimal).setDisplayPrecision(shorts.maxOfOrNull { it.position.precision() } ?: 0)
                ) { acc, position -> acc.add(position.position) }
                // abs() makes the short value nonnegative whatever sign the summed short size
                // carries.
                val shortValue = shortSize.mul(pSwapVO.bidPrice).abs()
                val sells = pendingOrderMap.sellOrders { it.symbolName == instrumentVO.symbol }.values
                val sellAmount = sells.fold(
                    PrexNumber(PrexNumber.ZERO.bigDecimal).setDisplayPrecision(sells.maxOfOrNull { it.amount.precision() } ?: 0)
                ) { acc, order -> acc.add(order.amount) }
                shortValue.plus(sellAmount)
            }
            OrderSide.ORDER_SIDE_INVALID -> {
                PrexNumber.ZERO
            }
        }
        // Current exposure is padded by 1% before subtraction and the result is floored at zero; a
        // 10000 limit with 2000 exposure leaves 10000 − 2020 = 7980, and 9950 exposure leaves 0.
        return (pSwapVO.notionalMaxPosition.takeIf { it.isNotZero() } ?: instrumentVO.notionalMaxPosition)
            .sub(currentPosition.times(1.01.toPrexNumber()))
            .coerceAtLeast(PrexNumber.ZERO)
    }

    override fun qtyAvailableInQuoteCurrency(
        amount: PrexNumber
    ): PrexNumber {
        // Scales the isolated available margin by amount and truncates to two decimals, so 123.456
        // times 1 gives 123.45.
        return marginVO.isolatedMarginAvailable.mul(amount).round(2, RoundingMode.DOWN)
    }

    override val hasPositionOrPendingOrder: Boolean by lazy {
        // Counts only positions that report hasPosition and pending orders that are price- or
        // time-triggered, both for this symbol.
        positionMap.values.any { it.hasPosition() && it.symbolName == instrumentVO.symbol } ||
                pendingOrderMap.values.any { (it.isPriceTriggered() || it.isTimeTriggered()) && it.symbolName == instrumentVO.symbol }
    }

    companion object {
        val empty = PerpetualOrderConfigVOImpl(
            InstrumentVO.empty(), PSwapVO.empty(), MarginVO.empty(), PrexMutableMap(), PrexMutableMap()
        )
    }
}
