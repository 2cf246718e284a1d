/*
 * Exposes an upstream action flow narrowed to FindDestinationPageByPushPayloadsAction values; each
 * collect call wraps the caller's collector in a new FindDestinationFilter.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FindDestinationFilterFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect(FindDestinationFilter(collector))
    }
}
