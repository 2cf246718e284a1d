/*
 * Converts a pending spot order into the SpotOrder bridge shape, and works out which of its fields
 * changed between two versions of the same order. transform builds whole rows. updatePartially
 * returns null when the orderId differs, so the caller falls back to transform; otherwise it
 * returns a PartialUpdate whose null fields mean unchanged.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.entities.order.SpotPendingOrderVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.SpotOrder

/**
 * Partial update logic for SpotOrder, built from SpotPendingOrderVO.
 * A changed orderId yields no partial update, forcing a full transform.
 */
object SpotOrderPartialUpdater : PartialUpdater<SpotPendingOrderVO, SpotOrder, SpotOrder.PartialUpdate> {
    /**
     * side becomes "Long" or "Short", or null for an invalid side. amount and triggerPrice go
     * through toStringOrNull, so an unset value (zero or NaN for a number, zero epoch nanos for an
     * Instant) is sent as null rather than "0".
     */
    override fun transform(data: SpotPendingOrderVO): SpotOrder = SpotOrder(
        orderId = data.orderId,
        symbol = data.symbolName,
        side = data.orderSide.toWsRepresentation(),
        qty = data.qty.toWsRepresentation(),
        amount = data.amount.toStringOrNull(),
        leavesAmount = data.leavesAmount.toWsRepresentation(),
        triggerPrice = data.triggerPrice.toStringOrNull(),
        triggerDirection = data.triggerDirection.toWsRepresentation(),
    )

    override fun updatePartially(old: SpotPendingOrderVO, new: SpotPendingOrderVO): SpotOrder.PartialUpdate? {
        if (old.orderId != new.orderId) return null
        // symbol is compared with plain equality, and its string is passed through unchanged when
        // it differs.
        return SpotOrder.PartialUpdate(
            symbol = getChangedValueOrNull(old.symbolName, new.symbolName),
            side = getChangedValueOrNull(old.orderSide, new.orderSide)?.toWsRepresentation(),
            qty = getChangedValueOrNull(old.qty, new.qty)?.toWsRepresentation(),
            amount = getChangedValueOrNull(old.amount, new.amount)?.toStringOrNull(),
            leavesAmount = getChangedValueOrNull(old.leavesAmount, new.leavesAmount)?.toWsRepresentation(),
            triggerPrice = getChangedValueOrNull(old.triggerPrice, new.triggerPrice)?.toStringOrNull(),
            triggerDirection = getChangedValueOrNull(old.triggerDirection, new.triggerDirection)?.toWsRepresentation(),
        )
    }
}
