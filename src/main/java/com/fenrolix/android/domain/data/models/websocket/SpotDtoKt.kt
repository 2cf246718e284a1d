/*
 * Applies incremental spot messages onto an existing SpotVO, so fields the message leaves out keep
 * their earlier values. The price fields and their per-price client timestamps are updated through
 * the same null checks. This keeps each timestamp in step with the price it belongs to. A separate
 * helper blanks bid and ask while keeping the rest of the quote.
 */
@file:JvmName("SpotDtoKt")

package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.instrument.PriceTimestampVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

fun SpotVO.copyWith(
    dto: SpotDto,
    timestamp:String, clientGeneratedTimestamp:String
): SpotVO {
    // Each field passes its current value as the toPrexNumber fallback. For example, if the old
    // askPrice is 10 and dto.askPrice is null, askPrice stays 10.
    return this.copy(
        midPrice = dto.midPrice.toPrexNumber(this.midPrice),
        bidPrice = dto.bidPrice.toPrexNumber(this.bidPrice),
        askPrice = dto.askPrice.toPrexNumber(this.askPrice),
        priceChangePct5m = dto.priceChangePct5m.toPrexNumber(this.priceChangePct5m),
        priceChangePct1h = dto.priceChangePct1h.toPrexNumber(this.priceChangePct1h),
        priceChangePct24h = dto.priceChangePct24h.toPrexNumber(this.priceChangePct24h),
        turnover24h = dto.turnover24h.toPrexNumber(this.turnover24h),
        timeStamp = this.timeStamp.copyWith(
            dto = dto,
            timestamp = timestamp,
            clientGeneratedTimestamp = clientGeneratedTimestamp
        )
    )
}
/**
 * Only bid and ask are reset to ZERO. Mid price, percentage changes, turnover and timestamps are
 * kept, but their client timestamps are not cleared.
 */
fun SpotVO.clearDetailInfo() = this.copy(bidPrice = PrexNumber.ZERO, askPrice = PrexNumber.ZERO)


/**
 * The server timestamp is always overwritten. A per-price client timestamp moves to
 * clientGeneratedTimestamp only when the dto carries that price, so an unchanged price keeps the
 * time it was last received.
 */
private fun PriceTimestampVO.copyWith(dto: SpotDto, timestamp: String, clientGeneratedTimestamp: String) =
    this.copy(
        timestamp = timestamp,
        midPriceClientTs = if (dto.midPrice == null) midPriceClientTs else clientGeneratedTimestamp,
        askPriceClientTs = if (dto.askPrice == null ) askPriceClientTs else clientGeneratedTimestamp,
        bidPriceClientTs = if (dto.bidPrice == null ) bidPriceClientTs else clientGeneratedTimestamp
    )
