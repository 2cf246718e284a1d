package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.tradingIdea.news.MarketNewsItemVO
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.TradingIdeaFeedRepository

/**
 * Loads market news and attaches each item's instrument; falls back to an empty list on failure.
 */
suspend fun loadMarketNews(
    tradingIdeaFeedRepository: TradingIdeaFeedRepository,
    snapshotRepository: SnapshotRepository,
): List<MarketNewsItemVO> = runCatching {
    // If any single instrument lookup throws, the whole list falls back to empty, not just that
    // item.
    tradingIdeaFeedRepository.getMarketNews(1)
        .map { it.copy(instrumentVO = snapshotRepository.getInstrument(it.symbol)) }
}.getOrDefault(emptyList())
