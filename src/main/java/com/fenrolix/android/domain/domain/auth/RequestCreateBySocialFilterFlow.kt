/*
 * Type-filters the upstream: each collect wraps the caller in a new
 * RequestCreateBySocialFilterCollector, so only RequestCreateBySocialAction values get through.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestCreateBySocialFilterFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(RequestCreateBySocialFilterCollector(collector))
    }
}
