/*
 * Wraps an upstream flow so that each collection goes through RequestPreviewActionFilter, and the
 * collector receives only request-preview actions.
 */
package com.fenrolix.order.domain.stake.hedge

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestPreviewActionFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(RequestPreviewActionFilter(collector))
    }
}
