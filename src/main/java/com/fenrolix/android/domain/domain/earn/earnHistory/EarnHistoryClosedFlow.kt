/*
 * Cold Flow that, on each collect, forwards only EarnHistoryClosedAction values from upstream to
 * the given collector.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EarnHistoryClosedFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(EarnHistoryClosedCollector<Action>(collector))
    }
}
