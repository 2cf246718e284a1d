/*
 * Type-filters the upstream: each collect wraps the caller in a new RequestSignUpFilterCollector,
 * passing only RequestSignUpAction values.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestSignUpFilterFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(RequestSignUpFilterCollector(collector))
    }
}
