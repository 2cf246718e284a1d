/*
 * Maps PositionVO snapshots onto the bridge Position type, either whole through transform or as a
 * diff through updatePartially. transform converts price, margin and other VO values with
 * toWsRepresentation, renames symbolName to symbol and availableTime to lockedUntil, and leaves
 * liquidationPrice and pnlTopPercentile null when their validity checks fail. updatePartially
 * returns null for snapshots of different positions; otherwise it yields a PartialUpdate keyed by
 * positionId.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.entities.position.isPnlTopPercentileValid
import com.fenrolix.android.prex.webViewBridgeProtocol.types.Position

/**
 * Has no fields, so each result depends only on the arguments passed in.
 */
internal object PositionPartialUpdater : PartialUpdater<PositionVO, Position, Position.PartialUpdate> {
    /**
     * Builds a full message from r; positionId, slot, initLeverage and flipComboCount pass through
     * without conversion, and lockedUntil can still be null when toStringOrNull yields null.
     */
    override fun transform(r: PositionVO): Position {
        return Position(
            positionId = r.positionId,
            symbol = r.symbolName,
            slot = r.slot,
            initLeverage = r.initLeverage,
            isolatedMarginInitial = r.isolatedMarginInitial.toWsRepresentation(),
            isolatedMarginAdded = r.isolatedMarginAdded.toWsRepresentation(),
            isolatedMarginRealizedFee = r.isolatedMarginRealizedFee.toWsRepresentation(),
            isolatedMarginExecutedFee = r.isolatedMarginExecutedFee.toWsRepresentation(),
            position = r.position.toWsRepresentation(),
            avgEntryPrice = r.avgEntryPrice.toWsRepresentation(),
            liquidationPrice = if (r.hasLiquidationPrice) {
                // Used only when hasLiquidationPrice is true; otherwise the field is sent as null.
                r.liquidationPrice.toWsRepresentation()
            } else {
                null
            },
            unrealizedPnl = r.unrealizedPnl.toWsRepresentation(),
            midPrice = r.midPrice.toWsRepresentation(),
            askPrice = r.askPrice.toWsRepresentation(),
            bidPrice = r.bidPrice.toWsRepresentation(),
            bboPriceTimestamp = r.bboPriceTimestamp.toWsRepresentation(),
            flipComboCount = r.flipComboCount,
            airdropType = r.airdropType.toWsRepresentation(),
            lockedUntil = r.availableTime.toStringOrNull(),
            pnlTopPercentile = if (r.isPnlTopPercentileValid) {
                // Sent only while isPnlTopPercentileValid holds for r, so an invalid value reaches
                // the receiver as absent rather than as a number.
                r.pnlTopPercentile.toWsRepresentation()
            } else {
                null
            },
        )
    }

    /**
     * Compares the previous snapshot with the current one for the same position. Example: if
     * pnlTopPercentile changes but current.isPnlTopPercentileValid is false, takeIf drops the
     * value and the field is null.
     */
    override fun updatePartially(previous: PositionVO, current: PositionVO): Position.PartialUpdate? {
        // A diff between two different positions is not built; null is returned instead.
        if (previous.positionId != current.positionId) {
            return null
        }

        // positionId is always set, even though it never changes here, so the receiver can tell
        // which position the update applies to. Every other field goes through
        // getChangedValueOrNull, and the safe call leaves a null result unconverted. Price and
        // margin fields use toWsRepresentation, while availableTime uses toStringOrNull. As in
        // transform, pnlTopPercentile is sent only while isPnlTopPercentileValid holds.
        return Position.PartialUpdate(
            positionId = current.positionId,
            symbol = previous.symbolName.getChangedValueOrNull(current.symbolName),
            slot = previous.slot.getChangedValueOrNull(current.slot),
            initLeverage = previous.initLeverage.getChangedValueOrNull(current.initLeverage),
            isolatedMarginInitial = previous.isolatedMarginInitial.getChangedValueOrNull(current.isolatedMarginInitial)?.toWsRepresentation(),
            isolatedMarginAdded = previous.isolatedMarginAdded.getChangedValueOrNull(current.isolatedMarginAdded)?.toWsRepresentation(),
            isolatedMarginRealizedFee = previous.isolatedMarginRealizedFee.getChangedValueOrNull(current.isolatedMarginRealizedFee)?.toWsRepresentation(),
            isolatedMarginExecutedFee = previous.isolatedMarginExecutedFee.getChangedValueOrNull(current.isolatedMarginExecutedFee)?.toWsRepresentation(),
            position = previous.position.getChangedValueOrNull(current.position)?.toWsRepresentation(),
            avgEntryPrice = previous.avgEntryPrice.getChangedValueOrNull(current.avgEntryPrice)?.toWsRepresentation(),
            liquidationPrice = previous.liquidationPrice.getChangedValueOrNull(current.liquidationPrice)?.toWsRepresentation(),
            unrealizedPnl = previous.unrealizedPnl.getChangedValueOrNull(current.unrealizedPnl)?.toWsRepresentation(),
            midPrice = previous.midPrice.getChangedValueOrNull(current.midPrice)?.toWsRepresentation(),
            askPrice = previous.askPrice.getChangedValueOrNull(current.askPrice)?.toWsRepresentation(),
            bidPrice = previous.bidPrice.getChangedValueOrNull(current.bidPrice)?.toWsRepresentation(),
            bboPriceTimestamp = previous.bboPriceTimestamp.getChangedValueOrNull(current.bboPriceTimestamp)?.toWsRepresentation(),
            flipComboCount = previous.flipComboCount.getChangedValueOrNull(current.flipComboCount),
            airdropType = previous.airdropType.getChangedValueOrNull(current.airdropType)?.toWsRepresentation(),
            lockedUntil = previous.availableTime.getChangedValueOrNull(current.availableTime)?.toStringOrNull(),
            pnlTopPercentile = previous.pnlTopPercentile.getChangedValueOrNull(current.pnlTopPercentile)?.takeIf { current.isPnlTopPercentileValid }?.toWsRepresentation(),
        )
    }
}
