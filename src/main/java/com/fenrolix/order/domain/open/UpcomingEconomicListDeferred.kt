package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.tradingIdea.economicEvents.EconomicEventItemVO

// Falls back to an empty list when loading fails
suspend fun upcomingEconomicListDeferred(processor: OrderActionProcessor): List<EconomicEventItemVO> {
    // At most one event is requested; any failure gives an empty list.
    return runCatching {
        processor.tradingIdeaFeedRepository.getEconomicEvents(limit = 1)
    }.getOrDefault(emptyList())
}
