/*
 * Collects warnings before a perpetual order is executed. The controller's current order value
 * picks a branch, and every handled kind runs the same common check. That check asks
 * `updateOrderDuringProfitBoost`, which needs one-way position mode, a position on the order's
 * side for the same symbol, profit boost active on it and the user setting enabled. Positions are
 * found by side: buy looks among long positions and sell among short ones.
 */
package com.fenrolix.order.entities.open.perp.base

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.position.longPositions
import com.fenrolix.android.entities.position.shortPositions
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO

fun PerpetualOrderControllerVO.checkWarningsOnExecuteOrder(
    side: OrderSide
): Set<PerpetualOrderWarningVO>  {
    // Each of the three handled order kinds runs the same checks; any other order value yields no
    // warnings.
    return when (value) {
        is MarginOrderVO -> checkCommonWarningsOnExecuteOrder(side)
        is QtyInBaseCurrencyOrderVO -> checkCommonWarningsOnExecuteOrder(side)
        is QtyInQuoteCurrencyOrderVO -> checkCommonWarningsOnExecuteOrder(side)
        else -> setOf()
    }
}

fun PerpetualOrderControllerVO.checkCommonWarningsOnExecuteOrder(
    side: OrderSide
): Set<PerpetualOrderWarningVO> {
    // A set is used, and data-class equality merges identical warnings.
    val warnings = mutableSetOf<PerpetualOrderWarningVO>()

    if (updateOrderDuringProfitBoost(side)) {
        // The anchored position is looked up again here to get its id for the warning.
        val anchoredPositionId = anchoredPosition(side)?.positionId.orEmpty()
        val warning = PerpetualOrderWarningVO.AddPositionOnProfitBoostPosition(anchoredPositionId, side)
        warnings.add(warning)
    }

    return warnings
}

/**
 * True only when all four conditions hold; for example, with hedge mode, or with the warning
 * setting turned off, it is false even if profit boost is active.
 */
fun PerpetualOrderControllerVO.updateOrderDuringProfitBoost(side: OrderSide): Boolean {
    val anchoredPosition = this.anchoredPosition(side)
    val isOneWayMode = positionModeVO.isOneWay()
    val anchoredPositionExists = anchoredPosition != null
    val profitBoostActivated = anchoredPosition?.isProfitBoostActivated == true
    val needToCheckProfitBoostedWarning = settingVO.showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted

    return isOneWayMode && anchoredPositionExists && profitBoostActivated && needToCheckProfitBoostedWarning
}

/**
 * Returns a position only in one-way mode; in any other mode, or for an invalid side, it returns
 * null.
 */
private fun PerpetualOrderControllerVO.anchoredPosition(side: OrderSide): PositionVO? {
    val inOwMode = this.positionModeVO == PositionModeVO.OneWay

    return if (inOwMode) {
        when (side) {
            OrderSide.ORDER_SIDE_BUY -> {
                // A buy adds to the long position on the same symbol, so only long positions whose
                // symbol matches the instrument are searched, and the first match is taken.
                positionMap
                    .longPositions { position ->
                        position.symbolName == instrumentVO.symbol
                    }
                    .values
                    .firstOrNull()
            }

            // A sell mirrors the buy case, using short positions.
            OrderSide.ORDER_SIDE_SELL -> {
                positionMap
                    .shortPositions { position ->
                        position.symbolName == instrumentVO.symbol
                    }
                    .values
                    .firstOrNull()
            }

            OrderSide.ORDER_SIDE_INVALID -> {
                null
            }
        }
    } else {
        null
    }
}
