/*
 * Converts SpotTickerVO data into the SpotTicker bridge row, covering mid price and the 24h
 * change, percent change, high, low, volume and turnover. It also derives a PartialUpdate between
 * two ticker snapshots. transform renders every field with toWsRepresentation, so NaN values
 * appear as "0", while updatePartially compares each field independently.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.entities.instrument.SpotTickerVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.SpotTicker

/**
 * Partial update logic for SpotTicker table data.
 * A changed symbol name yields no partial update, forcing a full transform.
 */
object SpotTickerPartialUpdater : PartialUpdater<SpotTickerVO, SpotTicker, SpotTicker.PartialUpdate> {

    override fun transform(data: SpotTickerVO): SpotTicker = SpotTicker(
        midPrice = data.midPrice.toWsRepresentation(),
        priceChange24h = data.priceChange24h.toWsRepresentation(),
        priceChangePct24h = data.priceChangePct24h.toWsRepresentation(),
        high24h = data.high24h.toWsRepresentation(),
        low24h = data.low24h.toWsRepresentation(),
        volume24h = data.volume24h.toWsRepresentation(),
        turnover24h = data.turnover24h.toWsRepresentation()
    )

    /**
     * An update where nothing changed is still returned here rather than null. TableDeltaResolver
     * then skips it through its isEmpty check.
     */
    override fun updatePartially(old: SpotTickerVO, new: SpotTickerVO): SpotTicker.PartialUpdate? {
        // Symbol doesn't match → full sync required
        if (old.symbolName != new.symbolName) return null

        // For example, high24h moving from 110 to 112 with everything else equal gives a
        // PartialUpdate holding only high24h = "112". A NaN new number is treated as unchanged
        // rather than sent as "0".
        return SpotTicker.PartialUpdate(
            midPrice = getChangedValueOrNull(
                old.midPrice,
                new.midPrice,
            )?.toWsRepresentation(),
            priceChange24h = getChangedValueOrNull(
                old.priceChange24h,
                new.priceChange24h,
            )?.toWsRepresentation(),
            priceChangePct24h = getChangedValueOrNull(
                old.priceChangePct24h,
                new.priceChangePct24h,
            )?.toWsRepresentation(),
            high24h = getChangedValueOrNull(
                old.high24h,
                new.high24h,
            )?.toWsRepresentation(),
            low24h = getChangedValueOrNull(
                old.low24h,
                new.low24h,
            )?.toWsRepresentation(),
            volume24h = getChangedValueOrNull(
                old.volume24h,
                new.volume24h,
            )?.toWsRepresentation(),
            turnover24h = getChangedValueOrNull(
                old.turnover24h,
                new.turnover24h,
            )?.toWsRepresentation()
        )
    }
}
