/*
 * Turns interval value objects into the bridge's IntervalData and computes partial updates between
 * two snapshots. A final snapshot always gets a full update. A non-final snapshot in the same
 * interval gets beginTs, serverTs and any price or volume field for which getChangedValueOrNull
 * returns a value. A non-final snapshot whose beginTs differs gets none.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.entities.interval.IntervalVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.IntervalData

internal object IntervalDataPartialUpdater :
    PartialUpdater<IntervalVO, IntervalData, IntervalData.PartialUpdate> {
    override fun transform(vo: IntervalVO): IntervalData {
        return IntervalData(
            beginTs = vo.beginTs,
            serverTs = vo.serverTs,
            priceOpen = vo.priceOpen.toWsRepresentation(),
            priceHigh = vo.priceHigh.toWsRepresentation(),
            priceLow = vo.priceLow.toWsRepresentation(),
            priceClose = vo.priceClose.toWsRepresentation(),
            priceTurnover = vo.priceTurnover.toWsRepresentation(),
            volume = vo.volume.toWsRepresentation(),
            isFinal = vo.isFinal
        )
    }

    override fun updatePartially(
        previous: IntervalVO,
        current: IntervalVO
    ): IntervalData.PartialUpdate? {
        // Final snapshots skip every comparison, even a beginTs change: previous beginTs 1000 not
        // final and current beginTs 2000 final still yield a full update with isFinal true.
        if (current.isFinal) {
            return IntervalData.PartialUpdate(
                beginTs = current.beginTs,
                serverTs = current.serverTs,
                priceOpen = current.priceOpen.toWsRepresentation(),
                priceHigh = current.priceHigh.toWsRepresentation(),
                priceLow = current.priceLow.toWsRepresentation(),
                priceClose = current.priceClose.toWsRepresentation(),
                priceTurnover = current.priceTurnover.toWsRepresentation(),
                volume = current.volume.toWsRepresentation(),
                isFinal = true
            )
        }

        // Example: previous beginTs 1000 and current beginTs 2000, not final, return null, because
        // the field diffs would compare two different intervals.
        if (previous.beginTs != current.beginTs) return null
        // beginTs and serverTs are always sent, even when unchanged; isFinal is null because this
        // branch is only reached for non-final snapshots.
        return IntervalData.PartialUpdate(
            beginTs = current.beginTs,
            serverTs = current.serverTs,
            priceOpen = getChangedValueOrNull(previous.priceOpen, current.priceOpen)?.toWsRepresentation(),
            priceHigh = getChangedValueOrNull(previous.priceHigh, current.priceHigh)?.toWsRepresentation(),
            priceLow = getChangedValueOrNull(previous.priceLow, current.priceLow)?.toWsRepresentation(),
            priceClose = getChangedValueOrNull(previous.priceClose, current.priceClose)?.toWsRepresentation(),
            priceTurnover = getChangedValueOrNull(previous.priceTurnover, current.priceTurnover)?.toWsRepresentation(),
            volume = getChangedValueOrNull(previous.volume, current.volume)?.toWsRepresentation(),
            isFinal = null
        )
    }
}
