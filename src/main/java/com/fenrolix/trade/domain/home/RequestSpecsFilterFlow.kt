/*
 * Narrows an upstream flow of any values to spec request actions, applying the filter anew each
 * time it is collected.
 */
package com.fenrolix.trade.domain.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestSpecsFilterFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(RequestSpecsFilterCollector(collector))
    }
}
