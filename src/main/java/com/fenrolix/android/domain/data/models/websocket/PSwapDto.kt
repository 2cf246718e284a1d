/*
 * Holds one websocket update of perpetual-swap market data as nullable strings and builds a full
 * PSwapVO from it. toVO converts every numeric field with toPrexNumber, passing PrexNumber.ZERO as
 * the default, so fields absent from this message still get a value. It also decodes the funding
 * time and the funding-blocking state, and calls getUpdatedTimeStamp to record which prices
 * arrived in this message.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.instrument.FundingTimeBlockingNone
import com.fenrolix.android.entities.instrument.FundingTimeBlockingVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.instrument.PriceTimestampVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

/**
 * @property markPrice 마크 가격
 * @property indexPrice 인덱스 가격
 * @property midPrice  mid price
 * @property priceChangePct5m 5분 동안 가격 변화률
 * @property priceChangePct1h 1시간 동안 가격 변화률
 * @property priceChangePct24h 24시간 동안 가격 변화률
 * @property turnover24h 24시간 동안의 거래대금
 * @property fundingRate 펀딩레이트
 * @property fundingTime 펀딩 시간
 */
data class PSwapDto(
    val markPrice: String?,
    val priceChangePct5m: String?,
    val priceChangePct1h: String?,
    val priceChangePct24h: String?,
    val turnover24h: String?,
    val indexPrice: String? = null,
    val midPrice: String? = null,
    val bidPrice: String? = null,
    val askPrice: String? = null,
    val fundingRate: String? = null,
    val fundingTime: String? = null,
    val fundingTimeBlocking: FundingTimeBlockingDto? = null,
    val notionalMaxOrderAmount: String? = null,
    val notionalMaxPosition: String? = null,
) {
    /**
     * Builds a VO from this message alone, with no earlier state. A null fundingTime becomes the
     * epoch itself (0 seconds plus 0 nanoseconds), and a non-numeric fundingTime makes toLong
     * throw NumberFormatException. For example, "1500000000" nanoseconds gives an Instant 1.5
     * seconds after the epoch. A missing fundingTimeBlocking becomes FundingTimeBlockingNone.
     */
    fun toVO(symbol: String, timestamp: String, clientTimestamp: String) = PSwapVO(
        symbolName = symbol,
        midPrice = midPrice.toPrexNumber(PrexNumber.ZERO),
        priceChangePct5m = priceChangePct5m.toPrexNumber(PrexNumber.ZERO),
        priceChangePct1h = priceChangePct1h.toPrexNumber(PrexNumber.ZERO),
        priceChangePct24h = priceChangePct24h.toPrexNumber(PrexNumber.ZERO),
        turnover24h = turnover24h.toPrexNumber(PrexNumber.ZERO),
        bidPrice = bidPrice.toPrexNumber(PrexNumber.ZERO),
        askPrice = askPrice.toPrexNumber(PrexNumber.ZERO),
        timeStamp = getUpdatedTimeStamp(timestamp, clientTimestamp),
        markPrice = markPrice.toPrexNumber(PrexNumber.ZERO),
        indexPrice = indexPrice.toPrexNumber(PrexNumber.ZERO),
        fundingRate = fundingRate.toPrexNumber(PrexNumber.ZERO),
        // fundingTime is given in nanoseconds since the epoch
        fundingTime = Instant.fromEpochSeconds(
            epochSeconds = 0L,
            nanosecondAdjustment = fundingTime?.toLong() ?: 0L
        ),
        fundingTimeBlocking = fundingTimeBlocking?.toVO() ?: FundingTimeBlockingVO(FundingTimeBlockingNone()),
        notionalMaxOrderAmount = notionalMaxOrderAmount.toPrexNumber(PrexNumber.ZERO),
        notionalMaxPosition = notionalMaxPosition.toPrexNumber(PrexNumber.ZERO),
    )
    /**
     * The server timestamp is always stored as given. Each price's client timestamp is set only
     * when that price is present in this message.
     */
    private fun getUpdatedTimeStamp(timestamp: String, clientTimestamp: String): PriceTimestampVO {
        // Absent prices get an empty string here. copyWith in PSwapDtoKt instead keeps the earlier
        // client timestamp.
        val updatedAskTs  = if (askPrice == null) "" else clientTimestamp
        val updatedBidTs  = if (bidPrice == null) "" else clientTimestamp
        val updatedMidTs  = if (midPrice == null) "" else clientTimestamp
        return PriceTimestampVO(
            timestamp = timestamp,
            askPriceClientTs = updatedAskTs,
            bidPriceClientTs = updatedBidTs,
            midPriceClientTs = updatedMidTs
        )
    }
}
