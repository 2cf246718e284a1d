/*
 * Serves economic events and market news to the core repository interface by passing each call
 * unchanged to the REST data source, with no caching, mapping or error handling.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventItemVO
import com.fenrolix.android.entities.tradingIdea.news.MarketNewsItemVO
import com.fenrolix.android.prex.data.datasources.rest.TradingIdeaFeedDataSource
import com.fenrolix.core.repository.TradingIdeaFeedRepository

internal class TradingIdeaFeedRepositoryImpl(
    private val dataSource: TradingIdeaFeedDataSource,
) : TradingIdeaFeedRepository {
    /**
     * Null date or limit are forwarded as-is, and any exception from the data source reaches the
     * caller.
     */
    override suspend fun getEconomicEvents(date: String?, limit: Int?): List<EconomicEventItemVO> =
        dataSource.getEconomicEvents(date, limit)

    /**
     * Forwards the limit unchanged, null included.
     */
    override suspend fun getMarketNews(limit: Int?): List<MarketNewsItemVO> =
        dataSource.getMarketNews(limit)
}
