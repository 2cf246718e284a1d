/*
 * Wraps an upstream flow so each collected value passes through
 * StakeBecomeVipClickLoggingCollector, leaving only matching actions for the downstream collector.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StakeBecomeVipClickLoggingFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(StakeBecomeVipClickLoggingCollector<Any?>(collector))
    }
}
