/*
 * Each collect re-collects upstream through a fresh PortfolioTabFilterCollector, so the flow stays
 * cold and is filtered anew every time.
 */
package com.fenrolix.android.domain.domain.asset

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PortfolioTabFilterFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(PortfolioTabFilterCollector(collector))
    }
}
