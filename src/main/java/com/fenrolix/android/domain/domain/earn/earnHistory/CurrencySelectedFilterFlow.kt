/*
 * Passes through only the CurrencySelectedAction values from the upstream action flow, unchanged
 * and in their original order, and drops every other action.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrencySelectedFilterFlow(
    private val upstream: Flow<Action>
) : Flow<CurrencySelectedAction> {
    override suspend fun collect(collector: FlowCollector<CurrencySelectedAction>) {
        // Each collect collects upstream again.
        upstream.collect { action ->
            if(action is CurrencySelectedAction)
                collector.emit(action)
        }
    }
}
