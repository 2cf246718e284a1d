package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the TurnOnAutoConvertAction values of the upstream flow.
internal class TurnOnAutoConvertFlow(private val upstream: Flow<Action>): Flow<Action> {
    /**
     * Every collect starts a fresh upstream collection, so a cold upstream re-runs per collector.
     */
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(TurnOnAutoConvertFilter(collector))
    }
}
