/*
 * Maps a trading-idea feed value object to its render object, converting the economic events and
 * passing each market news item its position in the list.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea

import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO
import com.fenrolix.android.entities.tradingIdea.news.MarketNewsItemVO
import com.fenrolix.android.prex.presentations.ui.tradingIdea.news.toRO

fun TradingIdeaFeedVO.toRO(): TradingIdeaFeedRO {
    val ro = economicEvents.toRO()
    val list = marketNews.mapIndexed { index: Int, vo: MarketNewsItemVO ->
        vo.toRO(index)
    }
    val bool = isLoaded
    return TradingIdeaFeedRO(ro, list, bool)
}
