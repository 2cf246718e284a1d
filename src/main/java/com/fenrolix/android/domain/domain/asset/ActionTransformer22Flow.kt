/*
 * Wraps an upstream action flow so that each collection routes every upstream value through an
 * ActionTransformer22Collector around the downstream collector.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActionTransformer22Flow(
    val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(collector = ActionTransformer22Collector(collector))
    }
}
