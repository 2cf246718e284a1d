/*
 * Forwards only StakeInputChangedFromPercent actions from an Action stream to the wrapped
 * collector and quietly skips every other action.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class StakeInputChangedFromPercentFilter<T>(
    private val collector: FlowCollector<StakeInputChangedFromPercent>
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is StakeInputChangedFromPercent) {
            collector.emit(value)
        }
    }
}
