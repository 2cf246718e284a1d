/*
 * Groups the economic events and market news lists for the feed, with a flag telling whether they
 * have been loaded.
 */
package com.fenrolix.android.entities.tradingIdea

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventItemVO
import com.fenrolix.android.entities.tradingIdea.news.MarketNewsItemVO

data class TradingIdeaFeedVO(
    val economicEvents: List<EconomicEventItemVO>,
    val marketNews: List<MarketNewsItemVO>,
    val isLoaded: Boolean,
) {
    companion object {
        /**
         * No items and isLoaded false, marking a feed not yet fetched.
         */
        val empty = TradingIdeaFeedVO(
            economicEvents = emptyList(),
            marketNews = emptyList(),
            isLoaded = false
        )
    }
}
