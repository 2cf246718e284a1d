/*
 * Builds the Spot table row (mid price, 24h percent change and 24h turnover) from a SpotVO, and
 * finds the per-field delta between two SpotVO values of the same symbol. A differing symbolName
 * makes updatePartially return null, which TableDeltaResolver answers with a full transform sent
 * as an insert.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.Spot

/**
 * Partial update logic for Spot table data.
 * A changed symbol name yields no partial update, forcing a full transform.
 */
object SpotPartialUpdater : PartialUpdater<SpotVO, Spot, Spot.PartialUpdate> {

    override fun transform(data: SpotVO): Spot = Spot(
        midPrice = data.midPrice.toWsRepresentation(),
        priceChangePct24h = data.priceChangePct24h.toWsRepresentation(),
        turnover24h = data.turnover24h.toWsRepresentation()
    )

    /**
     * A field is filled only when its new value differs from the old one. For example, turnover
     * going from 5000 to 5000 leaves turnover24h null.
     */
    override fun updatePartially(old: SpotVO, new: SpotVO): Spot.PartialUpdate? {
        if (old.symbolName != new.symbolName) return null
        return Spot.PartialUpdate(
            midPrice = getChangedValueOrNull(
                old.midPrice,
                new.midPrice,
            )?.toWsRepresentation(),
            priceChangePct24h = getChangedValueOrNull(
                old.priceChangePct24h,
                new.priceChangePct24h,
            )?.toWsRepresentation(),
            turnover24h = getChangedValueOrNull(
                old.turnover24h,
                new.turnover24h,
            )?.toWsRepresentation()
        )
    }
}
