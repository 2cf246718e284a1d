package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps the downstream collector so that only LoadEarnTabPageAction reaches it.
internal class EarnActionTransformFlow4(private val upstream: Flow<Action>) : Flow<Action> {
    /**
     * Each collect wraps the downstream collector anew, so separate collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(EarnActionTransformCollector(collector))
    }
}
