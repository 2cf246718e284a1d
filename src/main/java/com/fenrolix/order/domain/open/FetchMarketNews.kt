package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.tradingIdea.news.MarketNewsItemVO
import com.fenrolix.core.repository.SnapshotRepository

/**
 * Fetches market news and augments each item with its symbol's instrument VO.
 * Returns an empty list on failure.
 */
internal suspend fun fetchMarketNews(
    processor: OrderActionProcessor,
    snapshotRepository: SnapshotRepository,
): List<MarketNewsItemVO> = runCatching {
    // One getInstrument call per news item; if any single lookup fails, the whole list is
    // discarded.
    processor.tradingIdeaFeedRepository.getMarketNews().map { marketNewsItemVO ->
        marketNewsItemVO.copy(
            instrumentVO = snapshotRepository
                .getInstrument(marketNewsItemVO.symbol)
        )
    }
}.getOrElse { emptyList() }
