/*
 * Collector wrapper that AddStakeActionTransformFlow installs so its collectors see a narrowed
 * action stream.
 */
package com.fenrolix.android.domain.domain.addStake

import kotlinx.coroutines.flow.FlowCollector

// Passes on only crypto initialize actions.
class AddStakeActionFilter<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Other values are dropped silently and nothing is thrown.
        if (value is AddStakeCryptoInitializeAction) {
            downstream.emit(value)
        }
    }
}
