/*
 * Passes only AddStakeFlipsterSparkInitializeAction values on to the wrapped collector, and
 * ignores any other Action, so an upstream with none emits nothing.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class AddStakeFlipsterSparkInitializeFilter<T>(
    private val collector: FlowCollector<AddStakeFlipsterSparkInitializeAction>
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is AddStakeFlipsterSparkInitializeAction) {
            collector.emit(value)
        }
    }
}
