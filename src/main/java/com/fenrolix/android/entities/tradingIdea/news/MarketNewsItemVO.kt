/*
 * Holds one market news entry for a symbol, with its price change and chart values, and lazily
 * derives the display name, icon and parsed time from the instrument and timestamp string.
 */
package com.fenrolix.android.entities.tradingIdea.news

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Instant

data class MarketNewsItemVO (
    val title: String,
    val timestamp: String,
    val sourceName: String,
    val sourceLink: String,
    val priceChangePct: PrexNumber,
    val eventTimeIndex: Int,
    val chartDataList: List<PrexNumber>,
    val symbol: String,
    val instrumentVO: InstrumentVO = InstrumentVO.empty(),
) {
    val displayShortName: String by lazy { instrumentVO.displayShortName }
    val icon: String by lazy { instrumentVO.icon }
    /**
     * Parsed once, on first read, by reading the timestamp string as nanoseconds; later reads
     * reuse the cached Instant.
     */
    val dateTimeInstant: Instant by lazy { timestamp.toInstantFromNano() }
}
