/*
 * Filters an action stream down to ClickViewResultsButtonInLaunchAirdropClickAction instances.
 * Each match goes unchanged to the downstream collector, in upstream order, and every other action
 * is dropped. Upstream is collected again on each collect call.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickViewResultsTransformFlow(private val upstream: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(
            object : FlowCollector<Action> {
                override suspend fun emit(value: Action) {
                    if(value is ClickViewResultsButtonInLaunchAirdropClickAction) {
                        collector.emit(value)
                    }
                }
            }
        )
    }
}
