/*
 * Pairs an economic-event item with a market-news item for one feed section, with empty and
 * preview instances built from each item's own matching instances.
 */
package com.fenrolix.trade.presentation.component.tradingIdea

data class TradingIdeaFeedSectionRO(
    val economicEventRO: HomeEconomicEventItemRO,
    val marketNewsRO: HomeMarketNewsItemRO,
) {
    companion object {
        val empty = TradingIdeaFeedSectionRO(
            economicEventRO = HomeEconomicEventItemRO.empty,
            marketNewsRO = HomeMarketNewsItemRO.empty
        )
        val preview = TradingIdeaFeedSectionRO(
            economicEventRO = HomeEconomicEventItemRO.preview,
            marketNewsRO = HomeMarketNewsItemRO.preview
        )

    }

    /**
     * True when either item is visible; computed once per instance, on first read.
     */
    val visible: Boolean by lazy {
        economicEventRO.visible || marketNewsRO.visible
    }
}
