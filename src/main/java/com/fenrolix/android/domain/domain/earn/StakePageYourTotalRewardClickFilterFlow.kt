/*
 * Filters an upstream flow down to StakePageYourTotalRewardClickLoggingAction values by routing it
 * through the matching filter collector on each collect call.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StakePageYourTotalRewardClickFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(StakePageYourTotalRewardClickFilterCollector(collector))
    }
}
