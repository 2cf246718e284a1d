/*
 * Turns a spot price message, whose fields all arrive as nullable strings, into a full SpotVO for
 * a symbol. The symbol id and the server and client timestamps are passed in from outside the
 * message. Every numeric field gets PrexNumber.ZERO as the fallback for toPrexNumber. Per-price
 * client timestamps record which prices this message actually carried.
 */
package com.fenrolix.android.domain.data.models.websocket

import com.fenrolix.android.entities.instrument.PriceTimestampVO
import com.fenrolix.android.entities.instrument.SpotVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class SpotDto(
    val priceChangePct5m: String?,
    val priceChangePct1h: String?,
    val priceChangePct24h: String?,
    val midPrice: String?,


    val bidPrice: String?,
    val askPrice: String?,
    val turnover24h: String?
) {
    /**
     * Builds a fresh snapshot, so no earlier value survives and each field relies on the ZERO
     * fallback. SpotDtoKt.copyWith is the variant that keeps previous values instead.
     */
    fun toVO(id: String,timestamp:String,clientTimestamp:String) =
        SpotVO(
            symbolName = id,
            midPrice = midPrice.toPrexNumber(PrexNumber.ZERO) ,
            bidPrice = bidPrice.toPrexNumber(PrexNumber.ZERO),
            askPrice = askPrice.toPrexNumber(PrexNumber.ZERO),
            priceChangePct5m = priceChangePct5m.toPrexNumber(PrexNumber.ZERO),
            priceChangePct1h = priceChangePct1h.toPrexNumber(PrexNumber.ZERO),
            priceChangePct24h = priceChangePct24h.toPrexNumber(PrexNumber.ZERO),
            turnover24h = turnover24h.toPrexNumber(PrexNumber.ZERO),
            timeStamp = getUpdatedTimeStamp(timestamp,clientTimestamp),
        )
    /**
     * A client timestamp is set only when its matching price is non-null, and is otherwise left as
     * an empty string. For example, a message with only bidPrice gives bidPriceClientTs =
     * clientTimestamp while ask and mid stay empty.
     */
    private fun getUpdatedTimeStamp(timestamp:String,clientTimestamp:String) =
        PriceTimestampVO(
            timestamp = timestamp,
            askPriceClientTs = if(askPrice == null) "" else clientTimestamp,
            bidPriceClientTs = if(bidPrice == null) "" else clientTimestamp,
            midPriceClientTs = if(midPrice == null) "" else clientTimestamp
        )
}
