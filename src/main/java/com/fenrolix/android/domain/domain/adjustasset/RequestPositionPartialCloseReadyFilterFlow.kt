/*
 * Wraps an upstream action flow; each collect subscribes to it and passes matching actions, in
 * upstream order, to the downstream collector.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestPositionPartialCloseReadyFilterFlow(
    private val upstream: Flow<Action>
) : Flow<Action> {
    // Passes on only RequestPositionPartialCloseReadyAction values.
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Every collect starts a fresh collection of upstream, and nothing is cached between
        // collectors.
        this@RequestPositionPartialCloseReadyFilterFlow.upstream.collect(object : FlowCollector<Action> {
            override suspend fun emit(value: Action) {
                val action = value
                if (action is RequestPositionPartialCloseReadyAction) {
                    // This suspends until the downstream collector returns, so a slow consumer
                    // also slows upstream.
                    collector.emit(value)
                }
            }
        })
    }
}
