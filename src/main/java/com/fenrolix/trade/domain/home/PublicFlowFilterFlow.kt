/*
 * Wraps an upstream flow so that each collection passes through PublicFlowFilterCollector and
 * forwards only public flow request actions.
 */
package com.fenrolix.trade.domain.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PublicFlowFilterFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(PublicFlowFilterCollector(collector))
    }
}
