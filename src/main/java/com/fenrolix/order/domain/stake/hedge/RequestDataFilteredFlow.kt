/*
 * Wraps a flow so each collection passes through RequestDataFilteringCollector, leaving only
 * data-request actions.
 */
package com.fenrolix.order.domain.stake.hedge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestDataFilteredFlow(val upstream: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(RequestDataFilteringCollector(collector))
    }
}
