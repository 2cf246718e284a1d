package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventItemVO
import com.fenrolix.core.repository.TradingIdeaFeedRepository

/**
 * Loads economic events; falls back to an empty list on failure.
 */
suspend fun loadEconomicEvents(
    tradingIdeaFeedRepository: TradingIdeaFeedRepository,
): List<EconomicEventItemVO> = runCatching {
    // Requests one upcoming event; any thrown exception yields an empty list instead.
    tradingIdeaFeedRepository.getEconomicEvents(limit = 1)
}.getOrDefault(emptyList())
