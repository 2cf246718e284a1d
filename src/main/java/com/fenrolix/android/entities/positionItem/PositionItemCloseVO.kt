/*
 * Derives the figures needed to close one position from its ticker, instrument and position. Each
 * value is lazy and computed once. logString reads three of them, which triggers their
 * computation.
 */
package com.fenrolix.android.entities.positionItem

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.position.side
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import java.math.RoundingMode

data class PositionItemCloseVO(
    internal val pSwapVO: PSwapVO,
    internal val instrumentVO: InstrumentVO,
    internal val positionVO: PositionVO,
) {
    /**
     * A long closes by selling at bid and a short by buying at ask; with no side the mid price is
     * used, and closingSide is invalid.
     */
    val estimationPrice by lazy {
        when (positionVO.side()) {
            PositionSide.LONG -> positionVO.bidPrice
            PositionSide.SHORT -> positionVO.askPrice
            PositionSide.NONE -> pSwapVO.midPrice
        }
    }
    val closingSide by lazy {
        when (positionVO.side()) {
            PositionSide.LONG -> OrderSide.ORDER_SIDE_SELL
            PositionSide.SHORT -> OrderSide.ORDER_SIDE_BUY
            PositionSide.NONE -> OrderSide.ORDER_SIDE_INVALID
        }
    }
    /**
     * Takes the larger of the notional minimum and one order unit at mid price, rounded up to 2
     * decimals. For example, 0.001 × 50000.123 = 50.000123 becomes 50.01, which beats a minimum of
     * 5.
     */
    private val qtyMinInQuoteCurrency by lazy {
        PrexNumber.max(
            instrumentVO.notionalMinOrderAmount,
            instrumentVO.unitOrderQty.toPrexNumber().mul(pSwapVO.midPrice)
                .round(2, RoundingMode.UP)
        )
    }
    /**
     * For example, 50.01 at leverage 10 gives 5.001.
     */
    val marginMinInQuoteCurrency by lazy {
        qtyMinInQuoteCurrency.safeDiv(positionVO.initLeverage)
    }
    val closeMarginInQuoteCurrency by lazy {
        positionVO.isolatedMarginInitial + positionVO.isolatedMarginAdded + positionVO.isolatedMarginRealizedFee + positionVO.unrealizedPnl
    }
}

internal fun PositionItemCloseVO.logString(): String {
    return buildString {
        append("PositionItemCloseVO(")
        append("estimationPrice=${estimationPrice}, ")
        append("marginMinInQuoteCurrency=${marginMinInQuoteCurrency}, ")
        append("closeMarginInQuoteCurrency=${closeMarginInQuoteCurrency}")
        append(")")
    }
}
