package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the EarnSocketDisconnectedAction values of the upstream flow.
internal class SocketDisconnectedFlow(private val upstream: Flow<Action>): Flow<Action> {
    /**
     * Each call re-collects upstream; a cold upstream restarts for every new collector.
     */
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(SocketDisconnectedFilter(collector))
    }
}
