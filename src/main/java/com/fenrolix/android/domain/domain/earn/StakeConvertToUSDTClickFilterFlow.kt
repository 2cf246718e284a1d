/*
 * Exposes an upstream flow filtered to StakeConvertToUSDTClickLoggingAction values by collecting
 * it through the filtering collector, so each collect re-collects the upstream flow.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StakeConvertToUSDTClickFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(StakeConvertToUSDTClickFilterCollector(collector))
    }
}
