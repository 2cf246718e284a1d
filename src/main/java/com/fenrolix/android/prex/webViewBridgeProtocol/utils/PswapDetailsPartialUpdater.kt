/*
 * Turns PSwapVO snapshots into PswapDetails bridge messages that carry index, mid, ask and bid
 * prices, either whole through transform or as a diff through updatePartially.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.PswapDetails

internal object PswapDetailsPartialUpdater : PartialUpdater<PSwapVO, PswapDetails, PswapDetails.PartialUpdate> {

    override fun transform(r: PSwapVO): PswapDetails {
        return PswapDetails(
            indexPrice = r.indexPrice.toWsRepresentation(),
            midPrice = r.midPrice.toWsRepresentation(),
            askPrice = r.askPrice.toWsRepresentation(),
            bidPrice = r.bidPrice.toWsRepresentation()
        )
    }

    override fun updatePartially(
        previous: PSwapVO,
        current: PSwapVO
    ): PswapDetails.PartialUpdate? {
        // Snapshots for different symbols are not diffed; null is returned.
        if (previous.symbolName != current.symbolName) {
            return null
        }

        // A null from getChangedValueOrNull leaves that price null, since the safe call skips
        // toWsRepresentation.
        return PswapDetails.PartialUpdate(
            indexPrice = previous.indexPrice.getChangedValueOrNull(current.indexPrice)?.toWsRepresentation(),
            midPrice = previous.midPrice.getChangedValueOrNull(current.midPrice)?.toWsRepresentation(),
            askPrice = previous.askPrice.getChangedValueOrNull(current.askPrice)?.toWsRepresentation(),
            bidPrice = previous.bidPrice.getChangedValueOrNull(current.bidPrice)?.toWsRepresentation(),
        )
    }
}
