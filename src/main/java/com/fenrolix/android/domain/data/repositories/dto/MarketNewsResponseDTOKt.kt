/*
 * Maps a news response to view items. Missing strings become empty, a missing event index becomes
 * 0 and a missing price change becomes PrexNumber.ZERO.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.tradingIdea.news.MarketNewsItemVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

fun MarketNewsResponseDTO.toVO(): List<MarketNewsItemVO> {
    // Chart points call toPrexNumber without a default, unlike priceChangePct; a null news list
    // yields an empty list.
    return news?.map { item ->
        MarketNewsItemVO(
            title = item.title.orEmpty(),
            timestamp = item.timestamp.orEmpty(),
            sourceName = item.sourceName.orEmpty(),
            sourceLink = item.sourceLink.orEmpty(),
            priceChangePct = item.priceChangePct.toPrexNumber(PrexNumber.ZERO),
            eventTimeIndex = item.eventTimeIndex ?: 0,
            chartDataList = item.chartData?.map { it.toPrexNumber() } ?: emptyList(),
            symbol = item.symbol.orEmpty()
        )
    }.orEmpty()
}
