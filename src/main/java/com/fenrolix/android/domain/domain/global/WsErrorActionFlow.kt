/*
 * Passes downstream only the RequestWSErrorHandleAction values from an upstream action flow and
 * silently drops every other action.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WsErrorActionFlow(private val upstream: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(object : FlowCollector<Action> {
            override suspend fun emit(value: Action) {
                // Anything else hits the empty else branch, so upstream keeps being collected but
                // nothing is emitted for it.
                when (value) {
                    is RequestWSErrorHandleAction -> {
                        collector.emit(value)
                    }
                    else -> {

                    }
                }
            }

        })
    }
}
