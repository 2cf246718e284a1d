/*
 * Loads the events tab: fetches up to three economic events and the market news, attaches an
 * instrument looked up by symbol to each news item, then emits one success action with both lists.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.tradingIdea.TradingIdeaFeedVO
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionFlowCollector
import com.fenrolix.core.repository.SnapshotRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class EventsTabContentsFlow constructor(
    private val processor: OrderActionProcessor,
    private val snapshotRepository: SnapshotRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Action>) {
        coroutineScope {
            val actionCollector = ActionFlowCollector(collector, this)
            // Any failure yields an empty list rather than failing the flow, so the other list can
            // still be shown.
            val upcomingEconomicList =
                actionCollector.async { runCatching {
                    processor.tradingIdeaFeedRepository.getEconomicEvents(limit = 3)
                }.getOrDefault(emptyList()
                ) }
            val marketNews = actionCollector.async { runCatching {
                processor.tradingIdeaFeedRepository.getMarketNews().map {
                    // One failed instrument lookup empties the whole news list, because
                    // runCatching wraps the entire mapping.
                    it.copy(instrumentVO = snapshotRepository.getInstrument(it.symbol))
                }
            }.getOrDefault(emptyList()) }
            // Both requests start before either is awaited; isLoaded is true even when both fell
            // back to empty.
            actionCollector.emit(
                RequestEventTabContentsSuccessAction(
                    tradingIdeaFeedVO = TradingIdeaFeedVO(
                        economicEvents = upcomingEconomicList.await(),
                        marketNews = marketNews.await(),
                        isLoaded = true
                    )
                )
            )
        }
    }
}
