/*
 * Exposes an Action flow as a flow of AddStakeFlipsterSparkInitializeAction by collecting the
 * upstream through AddStakeFlipsterSparkInitializeFilter, so each collection re-collects the
 * upstream.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddStakeFlipsterSparkInitializeFlow(
    private val upstream: Flow<Action>
) : Flow<AddStakeFlipsterSparkInitializeAction> {
    override suspend fun collect(collector: FlowCollector<AddStakeFlipsterSparkInitializeAction>) {
        upstream.collect(AddStakeFlipsterSparkInitializeFilter<Action>(collector))
    }
}
