/*
 * Narrows an action stream to SaveSpecialChipClaimableCheckedAction instances, the type
 * SaveSpecialChipClaimableCheckedTransform casts to. Each match is forwarded in upstream order and
 * other actions are dropped.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SaveSpecialChipClaimableCheckedTransformFlow(private val upstream: Flow<Action>) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(
            object : FlowCollector<Action> {
                override suspend fun emit(value: Action) {
                    // Since collector.emit suspends, upstream collection waits until downstream
                    // has taken each match.
                    if(value is SaveSpecialChipClaimableCheckedAction) {
                        collector.emit(value)
                    }
                }
            }
        )
    }
}
