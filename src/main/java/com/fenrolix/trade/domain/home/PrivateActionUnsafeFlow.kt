/*
 * Wraps an action flow so each collection hands the downstream collector, wrapped in
 * PrivateActionCollector, to the upstream flow.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PrivateActionUnsafeFlow(
    private val thisUnsafeTransform: Flow<Action>
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        thisUnsafeTransform.collect(PrivateActionCollector(collector = collector))
    }
}
