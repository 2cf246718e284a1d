/*
 * Converts a PendingOrderVO into the PswapOrder shape used by the web view bridge, either as a
 * full object or as a field-level diff between two snapshots of the same order. transform copies
 * every field, turning numeric values into strings through toStringOrNull and enum-like values
 * into wire values through toWsRepresentation. updatePartially first runs each field pair through
 * getChangedValueOrNull and converts only a non-null result. Both paths apply the same -1 leverage
 * rule, so they agree on which leverage values reach the bridge.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.PswapOrder

/** Transforms [PendingOrderVO] into [PswapOrder]. */
object PswapOrderPartialUpdater :
    PartialUpdater<PendingOrderVO, PswapOrder, PswapOrder.PartialUpdate> {

    /**
     * Builds the full object without comparing anything. orderId, slot, triggerTimestamp and
     * isReduceOnly pass through unconverted, while amounts, quantities and prices go through
     * toStringOrNull and side, action and type fields go through toWsRepresentation.
     */
    override fun transform(pending: PendingOrderVO): PswapOrder {
        // initLeverage uses -1 as a no-value marker, so 5 is sent as 5 and -1 is sent as null.
        return PswapOrder(
            orderId = pending.orderId,
            slot = pending.slot,
            symbol = pending.symbolName,
            initLeverage = pending.initLeverage.takeIf { it != -1 },
            amount = pending.amount.toStringOrNull(),
            side = pending.orderSide.toWsRepresentation(),
            qty = pending.qty.toStringOrNull(),
            leavesAmount = pending.leavesAmount.toStringOrNull(),
            action = pending.action.toWsRepresentation(),
            conditionalOrderType = pending.conditionalOrderType.toWsRepresentation(),
            triggerPrice = pending.triggerPrice.toStringOrNull(),
            triggerTimestamp = pending.triggerTimestamp,
            triggerDirection = pending.triggerDirection.toWsRepresentation(),
            orderTpTriggerPrice = pending.orderTpTriggerPrice.toStringOrNull(),
            orderSlTriggerPrice = pending.orderSlTriggerPrice.toStringOrNull(),
            orderTpTriggerPriceRatio = pending.orderTpTriggerPriceRatio.toStringOrNull(),
            orderSlTriggerPriceRatio = pending.orderSlTriggerPriceRatio.toStringOrNull(),
            isReduceOnly = pending.isReduceOnly,
        )
    }

    /**
     * Each field of the diff is the getChangedValueOrNull result for its previous/current pair.
     * Because of the safe call, a null result stays null and its conversion never runs. Unlike
     * transform, triggerTimestamp is sent here as a String via toString(). A changed initLeverage
     * of -1 is still dropped to null.
     */
    override fun updatePartially(
        previous: PendingOrderVO,
        current: PendingOrderVO
    ): PswapOrder.PartialUpdate? {
        // Snapshots with different orderIds are never diffed, and the caller gets null instead of
        // an update.
        if (previous.orderId != current.orderId) return null

        // orderId is not part of the update, because the check above has already required it to be
        // equal in both snapshots.
        return PswapOrder.PartialUpdate(
            slot = getChangedValueOrNull(previous.slot, current.slot),
            symbol = getChangedValueOrNull(previous.symbolName, current.symbolName),
            initLeverage = getChangedValueOrNull(previous.initLeverage, current.initLeverage)
                ?.takeIf { it != -1 },
            amount = getChangedValueOrNull(previous.amount, current.amount)
                ?.let { it.toStringOrNull() },
            side = getChangedValueOrNull(previous.orderSide, current.orderSide)
                ?.let { it.toWsRepresentation() },
            qty = getChangedValueOrNull(previous.qty, current.qty)
                ?.let { it.toStringOrNull() },
            leavesAmount = getChangedValueOrNull(previous.leavesAmount, current.leavesAmount)
                ?.let { it.toStringOrNull() },
            action = getChangedValueOrNull(previous.action, current.action)
                ?.let { it.toWsRepresentation() },
            conditionalOrderType = getChangedValueOrNull(previous.conditionalOrderType, current.conditionalOrderType)
                ?.let { it.toWsRepresentation() },
            triggerPrice = getChangedValueOrNull(previous.triggerPrice, current.triggerPrice)
                ?.let { it.toStringOrNull() },
            triggerTimestamp = getChangedValueOrNull(previous.triggerTimestamp, current.triggerTimestamp)
                ?.let { it.toString() },
            triggerDirection = getChangedValueOrNull(previous.triggerDirection, current.triggerDirection)
                ?.let { it.toWsRepresentation() },
            orderTpTriggerPrice = getChangedValueOrNull(previous.orderTpTriggerPrice, current.orderTpTriggerPrice)
                ?.let { it.toStringOrNull() },
            orderSlTriggerPrice = getChangedValueOrNull(previous.orderSlTriggerPrice, current.orderSlTriggerPrice)
                ?.let { it.toStringOrNull() },
            orderTpTriggerPriceRatio = getChangedValueOrNull(previous.orderTpTriggerPriceRatio, current.orderTpTriggerPriceRatio)
                ?.let { it.toStringOrNull() },
            orderSlTriggerPriceRatio = getChangedValueOrNull(previous.orderSlTriggerPriceRatio, current.orderSlTriggerPriceRatio)
                ?.let { it.toStringOrNull() },
            isReduceOnly = getChangedValueOrNull(previous.isReduceOnly, current.isReduceOnly),
        )
    }
}
