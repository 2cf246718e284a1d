/*
 * Maps a SpotVO to the SpotDetails mid, ask and bid price strings, and finds which of those prices
 * changed between two SpotVO values. TableDeltaResolver calls transform for new rows and calls
 * updatePartially when a row already exists. A null partial result makes it send a full transform
 * as an insert.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.SpotDetails

/**
 * Partial update logic for SpotDetails.
 * A changed symbol name yields no partial update, forcing a full transform.
 */
object SpotDetailsPartialUpdater : PartialUpdater<SpotVO, SpotDetails, SpotDetails.PartialUpdate> {

    override fun transform(data: SpotVO): SpotDetails = SpotDetails(
        midPrice = data.midPrice.toWsRepresentation(),
        askPrice = data.askPrice.toWsRepresentation(),
        bidPrice = data.bidPrice.toWsRepresentation()
    )

    /**
     * Each price is compared on its own. An old mid of 100 and a new one of 101 gives "101", while
     * an equal or NaN new value leaves that field null.
     */
    override fun updatePartially(old: SpotVO, new: SpotVO): SpotDetails.PartialUpdate? {
        if (old.symbolName != new.symbolName) return null
        return SpotDetails.PartialUpdate(
            midPrice = getChangedValueOrNull(
                old.midPrice,
                new.midPrice,
            )?.toWsRepresentation(),
            askPrice = getChangedValueOrNull(
                old.askPrice,
                new.askPrice,
            )?.toWsRepresentation(),
            bidPrice = getChangedValueOrNull(
                old.bidPrice,
                new.bidPrice,
            )?.toWsRepresentation()
        )
    }
}
