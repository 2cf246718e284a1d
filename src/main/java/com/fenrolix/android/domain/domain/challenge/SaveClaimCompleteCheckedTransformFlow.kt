/*
 * Narrows an action stream to SaveClaimCompleteCheckedAction instances, the type
 * SaveClaimCompleteCheckedTransform casts to. Matches go downstream unchanged and in upstream
 * order, and other actions are dropped.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveClaimCompleteCheckedTransformFlow(private val upstream: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(
            object : FlowCollector<Action> {
                override suspend fun emit(value: Action) {
                    if(value is SaveClaimCompleteCheckedAction) {
                        collector.emit(value)
                    }
                }
            }
        )
    }
}
