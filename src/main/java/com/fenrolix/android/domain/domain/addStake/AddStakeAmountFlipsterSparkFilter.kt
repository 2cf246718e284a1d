/*
 * Narrows a flow of any values to AddStakeAmountFlipsterSparkAction items, keeping their order and
 * dropping everything else.
 */
package com.fenrolix.android.domain.domain.addStake

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddStakeAmountFlipsterSparkFilter(
    private val upstream: Flow<Any>
) : Flow<AddStakeAmountFlipsterSparkAction> {
    override suspend fun collect(collector: FlowCollector<AddStakeAmountFlipsterSparkAction>) {
        // Upstream is collected again on every collect.
        upstream.collect { action ->
            if (action is AddStakeAmountFlipsterSparkAction) collector.emit(action)
        }
    }
}
