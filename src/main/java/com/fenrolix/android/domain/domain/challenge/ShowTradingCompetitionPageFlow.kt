/*
 * Opens a trading competition page at the URL in the action through the processor. It also defines
 * a Flow that collects its upstream through a ShowTradingCompetitionPageCollector wrapping the
 * downstream collector.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

suspend fun FlowCollector<Action>.showTradingCompetitionPageFlow(
    processor: ChallengeActionProcessor,
    action: ShowTradingCompetitionPageAction
) {
    val url = action.url
    processor.moveTradingCompetitionPage(this, url)
}

/**
 * Each call to collect starts a new collection of upstream, using a new wrapping collector.
 */
class ShowTradingCompetitionPageFlow(private val upstream: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ShowTradingCompetitionPageCollector<Any?>(collector))
    }
}
