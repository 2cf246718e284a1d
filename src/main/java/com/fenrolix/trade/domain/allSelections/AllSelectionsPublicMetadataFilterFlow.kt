/*
 * A hand-written Flow that re-emits only RequestAllSelectionsPublicMetadataAction items from a
 * nullable upstream, dropping nulls and all other actions; each collect call collects the upstream
 * again.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllSelectionsPublicMetadataFilterFlow(
    private val upstream: Flow<Action?>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect { action ->
            when (action) {
                is RequestAllSelectionsPublicMetadataAction -> collector.emit(action)
                else -> Unit
            }
        }
    }
}
