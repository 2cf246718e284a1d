/*
 * Fetches economic events and market news for the trading idea feed.
 */
package com.fenrolix.core.repository

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventItemVO
import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventType
import com.fenrolix.android.entities.tradingIdea.economicEvents.requestType
import com.fenrolix.android.entities.tradingIdea.news.MarketNewsItemVO

interface TradingIdeaFeedRepository {
    /**
     * type defaults to the request string of EconomicEventType.Upcoming, and limit defaults to
     * null; both are nullable, so callers may also pass null themselves.
     */
    suspend fun getEconomicEvents(
        type: String? = EconomicEventType.Upcoming.requestType(),
        limit: Int? = null
    ): List<EconomicEventItemVO>
    
    suspend fun getMarketNews(limit: Int? = null): List<MarketNewsItemVO>
}
