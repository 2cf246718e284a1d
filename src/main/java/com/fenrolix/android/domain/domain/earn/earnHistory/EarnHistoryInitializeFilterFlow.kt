/*
 * Filters an action flow down to EarnHistoryInitializeAction values, emitting each one unchanged
 * and in order while discarding all other action types.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EarnHistoryInitializeFilterFlow(
    private val upstream: Flow<Action>
) : Flow<EarnHistoryInitializeAction> {
    override suspend fun collect(collector: FlowCollector<EarnHistoryInitializeAction>) {
        // Upstream errors propagate to the collector.
        upstream.collect { action ->
            if(action is EarnHistoryInitializeAction)
                collector.emit(action)
        }
    }
}
