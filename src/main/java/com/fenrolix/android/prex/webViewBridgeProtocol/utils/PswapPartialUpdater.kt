/*
 * Maps a PSwapVO to the bridge Pswap type, either whole or as a diff of two snapshots with the
 * same symbolName. Both paths go through transformFundingTimeBlocking, so a funding block status
 * is encoded the same way in full objects and in updates.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol.utils

import com.fenrolix.android.entities.instrument.FundingTimeBlockingLikely
import com.fenrolix.android.entities.instrument.FundingTimeBlockingNone
import com.fenrolix.android.entities.instrument.FundingTimeBlockingScheduled
import com.fenrolix.android.entities.instrument.FundingTimeBlockingVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.prex.webViewBridgeProtocol.types.FundingTimeBlocking
import com.fenrolix.android.prex.webViewBridgeProtocol.types.Pswap

/** Transforms [PSwapVO] into [Pswap] and generates [Pswap.PartialUpdate] diffs. */
object PswapPartialUpdater : PartialUpdater<PSwapVO, Pswap, Pswap.PartialUpdate> {

    /**
     * Sets exactly one of the none, likely or scheduled arguments, chosen by the runtime type of
     * status. None and Likely carry only their interval, while Scheduled copies from and maps
     * until to the to argument. Any other status type yields FundingTimeBlocking() with none of
     * the three set.
     */
    private fun transformFundingTimeBlocking(vo: FundingTimeBlockingVO): FundingTimeBlocking {
        return when (val status = vo.status) {
            is FundingTimeBlockingNone -> FundingTimeBlocking(
                none = FundingTimeBlocking.None(status.interval)
            )

            is FundingTimeBlockingLikely -> FundingTimeBlocking(
                likely = FundingTimeBlocking.Likely(status.interval)
            )

            is FundingTimeBlockingScheduled -> FundingTimeBlocking(
                scheduled = FundingTimeBlocking.Scheduled(
                    from = status.from.toWsRepresentation(),
                    to = status.until.toWsRepresentation(),
                )
            )

            else -> FundingTimeBlocking()
        }
    }

    /**
     * Every price and funding field is converted with toWsRepresentation. symbolName is read only
     * by updatePartially and is not copied into the result.
     */
    override fun transform(vo: PSwapVO): Pswap {
        return Pswap(
            midPrice = vo.midPrice.toWsRepresentation(),
            markPrice = vo.markPrice.toWsRepresentation(),
            priceChangePct24h = vo.priceChangePct24h.toWsRepresentation(),
            turnover24h = vo.turnover24h.toWsRepresentation(),
            fundingRate = vo.fundingRate.toWsRepresentation(),
            fundingTime = vo.fundingTime.toWsRepresentation(),
            fundingTimeBlocking = transformFundingTimeBlocking(vo.fundingTimeBlocking),
        )
    }

    override fun updatePartially(previous: PSwapVO, current: PSwapVO): Pswap.PartialUpdate? {
        // When symbolName differs, the snapshots are not compared and null is returned.
        if (previous.symbolName != current.symbolName) return null

        // fundingTimeBlocking is compared as one whole value. A change in any part of it therefore
        // sends the complete re-encoded block, not only the changed part.
        return Pswap.PartialUpdate(
            midPrice = getChangedValueOrNull(previous.midPrice, current.midPrice)?.toWsRepresentation(),
            markPrice = getChangedValueOrNull(previous.markPrice, current.markPrice)?.toWsRepresentation(),
            priceChangePct24h = getChangedValueOrNull(previous.priceChangePct24h, current.priceChangePct24h)?.toWsRepresentation(),
            turnover24h = getChangedValueOrNull(previous.turnover24h, current.turnover24h)?.toWsRepresentation(),
            fundingRate = getChangedValueOrNull(previous.fundingRate, current.fundingRate)?.toWsRepresentation(),
            fundingTime = getChangedValueOrNull(previous.fundingTime, current.fundingTime)?.toWsRepresentation(),
            fundingTimeBlocking = getChangedValueOrNull(previous.fundingTimeBlocking, current.fundingTimeBlocking)
                ?.let { transformFundingTimeBlocking(it) },
        )
    }
}
