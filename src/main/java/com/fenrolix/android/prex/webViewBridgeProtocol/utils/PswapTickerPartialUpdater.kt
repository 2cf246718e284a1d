/*
 * Maps a PSwapTickerVO to the bridge PswapTicker, either whole or as a per-field diff of two
 * snapshots with the same symbolName. Both paths cover the same 13 price, funding, volume and open
 * interest fields, each converted with toWsRepresentation. A field in a diff therefore has the
 * same encoding as the matching field in a full ticker.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.entities.instrument.PSwapTickerVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.PswapTicker

/** Transforms [PSwapTickerVO] into [PswapTicker]. */
object PswapTickerPartialUpdater :
    PartialUpdater<PSwapTickerVO, PswapTicker, PswapTicker.PartialUpdate> {

    /**
     * Builds the full ticker without any comparison. symbolName is not copied, and no field is
     * filtered or replaced by a marker value here, unlike the order mapping's leverage rule.
     */
    override fun transform(ticker: PSwapTickerVO): PswapTicker {
        return PswapTicker(
            midPrice = ticker.midPrice.toWsRepresentation(),
            markPrice = ticker.markPrice.toWsRepresentation(),
            indexPrice = ticker.indexPrice.toWsRepresentation(),
            fundingRate = ticker.fundingRate.toWsRepresentation(),
            fundingTime = ticker.fundingTime.toWsRepresentation(),
            priceChange24h = ticker.priceChange24h.toWsRepresentation(),
            priceChangePct24h = ticker.priceChangePct24h.toWsRepresentation(),
            high24h = ticker.high24h.toWsRepresentation(),
            low24h = ticker.low24h.toWsRepresentation(),
            volume24h = ticker.volume24h.toWsRepresentation(),
            turnover24h = ticker.turnover24h.toWsRepresentation(),
            openInterest = ticker.openInterest.toWsRepresentation(),
            openInterestInUsdt = ticker.openInterestInUsdt.toWsRepresentation(),
        )
    }

    /**
     * Each field is the getChangedValueOrNull result for its pair, converted only when non-null
     * through the safe call. A field whose result is null stays null in the update.
     */
    override fun updatePartially(
        previous: PSwapTickerVO,
        current: PSwapTickerVO
    ): PswapTicker.PartialUpdate? {
        // Tickers with different symbolNames are never diffed, and null is returned instead.
        if (previous.symbolName != current.symbolName) return null

        return PswapTicker.PartialUpdate(
            midPrice = getChangedValueOrNull(previous.midPrice, current.midPrice)?.toWsRepresentation(),
            markPrice = getChangedValueOrNull(previous.markPrice, current.markPrice)?.toWsRepresentation(),
            indexPrice = getChangedValueOrNull(previous.indexPrice, current.indexPrice)?.toWsRepresentation(),
            fundingRate = getChangedValueOrNull(previous.fundingRate, current.fundingRate)?.toWsRepresentation(),
            fundingTime = getChangedValueOrNull(previous.fundingTime, current.fundingTime)?.toWsRepresentation(),
            priceChange24h = getChangedValueOrNull(previous.priceChange24h, current.priceChange24h)?.toWsRepresentation(),
            priceChangePct24h = getChangedValueOrNull(previous.priceChangePct24h, current.priceChangePct24h)?.toWsRepresentation(),
            high24h = getChangedValueOrNull(previous.high24h, current.high24h)?.toWsRepresentation(),
            low24h = getChangedValueOrNull(previous.low24h, current.low24h)?.toWsRepresentation(),
            volume24h = getChangedValueOrNull(previous.volume24h, current.volume24h)?.toWsRepresentation(),
            turnover24h = getChangedValueOrNull(previous.turnover24h, current.turnover24h)?.toWsRepresentation(),
            openInterest = getChangedValueOrNull(previous.openInterest, current.openInterest)?.toWsRepresentation(),
            openInterestInUsdt = getChangedValueOrNull(previous.openInterestInUsdt, current.openInterestInUsdt)?.toWsRepresentation(),
        )
    }
}
