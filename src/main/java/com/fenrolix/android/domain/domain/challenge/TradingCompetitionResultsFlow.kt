/*
 * Narrows an action stream to ShowTradingCompetitionResultsAction values, emitting them in
 * upstream order.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * upstream 에서 ShowTradingCompetitionResultsAction 만 통과시키는 Flow.
 */
internal class TradingCompetitionResultsFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Collection suspends until upstream completes, and cancelling the collector cancels
        // upstream with it.
        upstream.collect { value ->
            if (value is ShowTradingCompetitionResultsAction) {
                collector.emit(value)
            }
        }
    }
}
