/*
 * Merges partial websocket updates into an existing PSwapVO, decodes the funding-blocking state,
 * and clears bid and ask. Unlike PSwapDto.toVO, which defaults missing fields to zero, copyWith
 * keeps the current VO value for every field the DTO leaves null. This lets successive partial
 * messages build up one complete state.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.instrument.FundingTimeBlockingLikely
import com.fenrolix.android.entities.instrument.FundingTimeBlockingNone
import com.fenrolix.android.entities.instrument.FundingTimeBlockingScheduled
import com.fenrolix.android.entities.instrument.FundingTimeBlockingVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.PriceTimestampVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

/**
 * Each field takes the DTO value when the DTO has it, and otherwise passes the current value to
 * toPrexNumber as the default. For example, a message carrying only markPrice changes markPrice,
 * the server timestamp and nothing else.
 */
internal fun PSwapVO.copyWith(
    pSwapDto: PSwapDto,
    timestamp: String,
    clientTimestamp: String,
): PSwapVO {
    return copy(
        midPrice = pSwapDto.midPrice.toPrexNumber(midPrice),
        markPrice = pSwapDto.markPrice.toPrexNumber(markPrice),
        priceChangePct5m = pSwapDto.priceChangePct5m.toPrexNumber(priceChangePct5m),
        priceChangePct1h = pSwapDto.priceChangePct1h.toPrexNumber(priceChangePct1h),
        priceChangePct24h = pSwapDto.priceChangePct24h.toPrexNumber(priceChangePct24h),
        turnover24h = pSwapDto.turnover24h.toPrexNumber(turnover24h),
        bidPrice = pSwapDto.bidPrice.toPrexNumber(bidPrice),
        askPrice = pSwapDto.askPrice.toPrexNumber(askPrice),
        timeStamp = timeStamp.copyWith(pSwapDto, timestamp, clientTimestamp),
        indexPrice = pSwapDto.indexPrice.toPrexNumber(indexPrice),
        fundingRate = pSwapDto.fundingRate.toPrexNumber(fundingRate),
        fundingTime = pSwapDto.fundingTime?.let {
            // fundingTime is read as nanoseconds since the epoch, as in toVO. When it is absent,
            // the earlier Instant is kept rather than reset to the epoch.
            Instant.fromEpochSeconds(
                epochSeconds = 0L,
                nanosecondAdjustment = it.toLong()
            ) } ?: fundingTime,
        fundingTimeBlocking = pSwapDto.fundingTimeBlocking?.toVO() ?: fundingTimeBlocking,
        notionalMaxOrderAmount = pSwapDto.notionalMaxOrderAmount.toPrexNumber(notionalMaxOrderAmount),
        notionalMaxPosition = pSwapDto.notionalMaxPosition.toPrexNumber(notionalMaxPosition),
    )
}

/**
 * Always replaces the server timestamp. A price's client timestamp moves to clientTimestamp only
 * when that price is in the DTO, so each price keeps the time it was last received.
 */
private fun PriceTimestampVO.copyWith(
    pSwapDto: PSwapDto,
    timestamp: String,
    clientTimestamp: String
): PriceTimestampVO {
    return copy(
        timestamp = timestamp,
        askPriceClientTs = if (pSwapDto.askPrice == null) askPriceClientTs else clientTimestamp,
        bidPriceClientTs = if (pSwapDto.bidPrice == null) bidPriceClientTs else clientTimestamp,
        midPriceClientTs = if (pSwapDto.midPrice == null) midPriceClientTs else clientTimestamp,
    )
}

/**
 * The branches are checked in order, so if more than one variant is non-null, Scheduled wins over
 * Likely, and Likely wins over None. When none is set, the result is None with interval -1.
 */
internal fun FundingTimeBlockingDto.toVO(): FundingTimeBlockingVO {
    return FundingTimeBlockingVO(
        when {
            // A missing bound becomes Instant.DISTANT_PAST, for from and until alike.
            Scheduled != null -> FundingTimeBlockingScheduled(
                from = Scheduled.from?.toInstantFromNano() ?: Instant.DISTANT_PAST,
                until = Scheduled.until?.toInstantFromNano() ?: Instant.DISTANT_PAST
            )
            // A missing interval is stored as -1.
            Likely != null -> FundingTimeBlockingLikely(
                interval = Likely.interval?.toInt() ?: -1
            )
            None != null -> FundingTimeBlockingNone(
                interval = None.interval?.toInt() ?: -1
            )
            else -> FundingTimeBlockingNone(
                interval = -1,
            )
        }
    )
}

/**
 * Zeroes only bid and ask. Their client timestamps and every other field are left unchanged.
 */
internal fun PSwapVO.clearDetailInfo(): PSwapVO {
    return copy(
        bidPrice = PrexNumber.ZERO,
        askPrice = PrexNumber.ZERO,
    )
}
