/*
 * Presents upstream as a flow that yields only RequestInstantFlipDirectAction values, by
 * collecting it through RequestInstantFlipDirectFilter on each collect call.
 */
package com.fenrolix.android.domain.domain.adjustasset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestInstantFlipDirectFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(RequestInstantFlipDirectFilter(collector))
    }
}
