/*
 * Writes info logs when a socket update moves a spot ask or bid price between zero and non-zero.
 * logAfterUpdateSocketData snapshots the symbol and both prices from the before and after
 * controller values, then checks ask and bid separately. One update can therefore write zero, one
 * or two log lines. Changes where both prices are non-zero, or both are zero, log nothing.
 */
package com.fenrolix.order.presentation.holding.spot

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.order.entities.open.spot.SpotOrderControllerVO
import com.fenrolix.order.entities.open.spot.base.spotVO
import com.fenrolix.util.PrexLog

/**
 * Reads spotVO through each controller's value. The before snapshot goes first in the pair, which
 * the log strings rely on to print old -> new.
 */
private fun changes(
    before: SpotOrderControllerVO,
    after: SpotOrderControllerVO
): Pair<LogSnapshot, LogSnapshot> {
    val beforeSnapshot = LogSnapshot(
        before.value.spotVO.symbolName,
        before.value.spotVO.askPrice,
        before.value.spotVO.bidPrice
    )
    val afterSnapshot = LogSnapshot(
        after.value.spotVO.symbolName,
        after.value.spotVO.askPrice,
        after.value.spotVO.bidPrice
    )
    return beforeSnapshot to afterSnapshot
}

// True when exactly one of the two prices is zero.
private fun Pair<PrexNumber, PrexNumber>.getReceivesZero(): Boolean {
    // For example, 0 then 101.5 gives true, while 100 then 101.5, or 0 then 0, gives false.
    return (first.isZero() && !second.isZero()) || (!first.isZero() && second.isZero())
}

private fun Pair<LogSnapshot, LogSnapshot>.getAskPrices(): Pair<PrexNumber, PrexNumber>  {
    return first.askPrice to second.askPrice
}

private fun Pair<LogSnapshot, LogSnapshot>.getBidPrices(): Pair<PrexNumber, PrexNumber>  {
    return first.bidPrice to second.bidPrice
}

private fun Pair<LogSnapshot, LogSnapshot>.getAskPriceLog(): String {
    // Prints each side's symbol next to its price, so a symbol change between the two snapshots
    // also shows in the line.
    return "${first.askPrice} (${first.symbol}) -> ${second.askPrice} (${second.symbol})"
}

private fun Pair<LogSnapshot, LogSnapshot>.getBidPriceLog(): String {
    return "${first.bidPrice} (${first.symbol}) -> ${second.bidPrice} (${second.symbol})"
}

fun logAfterUpdateSocketData(
    before: SpotOrderControllerVO,
    after: SpotOrderControllerVO
) {
    // run makes the snapshot pair the receiver, so the pair helpers above are called on it
    // directly.
    changes(before, after).run {
        if (getAskPrices().getReceivesZero()) {
            PrexLog.i(
                "OrderForm",
                "askPrice changed: ${getAskPriceLog()}",
                null,
                "logAfterUpdateSocketData(Spot)"
            )
        }
        if (getBidPrices().getReceivesZero()) {
            PrexLog.i(
                "OrderForm",
                "bidPrice changed: ${getBidPriceLog()}",
                null,
                "logAfterUpdateSocketData(Spot)"
            )
        }
    }
}
