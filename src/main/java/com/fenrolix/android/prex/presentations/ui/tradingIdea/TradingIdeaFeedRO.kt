/*
 * Holds the feed's economic events section, its market news list and a loaded flag, and derives
 * the loading and emptiness checks from them.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea

import com.fenrolix.android.prex.presentations.ui.tradingIdea.news.MarketNewsItemRO

data class TradingIdeaFeedRO(
    val eventSectionRO: EconomicEventsSectionRO,
    val marketNews: List<MarketNewsItemRO>,
    val isLoaded: Boolean
) {
    companion object {
        val empty = TradingIdeaFeedRO(
            eventSectionRO = EconomicEventsSectionRO.empty,
            marketNews = emptyList(),
            isLoaded = false
        )
    }

    /**
     * This is set once when the object is built, as the inverse of isLoaded, so the empty instance
     * reports loading.
     */
    val isLoading = !isLoaded

    /**
     * The value is lazy, so the item list is only checked on first access.
     */
    val hasEvents by lazy {
        eventSectionRO.items.isNotEmpty()
    }

    val hasNews by lazy {
        marketNews.isNotEmpty()
    }
}
