/*
 * Narrows an Action flow to StakeInputChangedFromPercent by collecting the upstream through
 * StakeInputChangedFromPercentFilter, so each downstream collect triggers a new upstream
 * collection.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StakeInputChangedFromPercentFlow(
    private val upstream: Flow<Action>
) : Flow<StakeInputChangedFromPercent> {
    override suspend fun collect(collector: FlowCollector<StakeInputChangedFromPercent>) {
        upstream.collect(StakeInputChangedFromPercentFilter<Action>(collector))
    }
}
