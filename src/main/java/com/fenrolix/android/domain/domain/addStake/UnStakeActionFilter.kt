/*
 * Passes on only the UnStakeAction items of an upstream flow, in order, skipping other values.
 */
package com.fenrolix.android.domain.domain.addStake

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnStakeActionFilter(
    private val upstream: Flow<Any>
) : Flow<UnStakeAction> {
    override suspend fun collect(collector: FlowCollector<UnStakeAction>) {
        // Each collect starts upstream anew.
        upstream.collect { action ->
            if (action is UnStakeAction) collector.emit(action)
        }
    }
}
