/*
 * Wraps an upstream flow so each collected value passes through
 * StakeTradingMultiplierClickLoggingCollector, leaving only matching actions for the downstream
 * collector.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StakeTradingMultiplierClickLoggingFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(StakeTradingMultiplierClickLoggingCollector<Any?>(collector))
    }
}
