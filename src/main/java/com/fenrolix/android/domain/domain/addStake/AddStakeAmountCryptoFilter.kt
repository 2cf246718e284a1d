/*
 * Forwards only AddStakeAmountCryptoAction values from a stream of any Action to the wrapped
 * collector and drops every other action without error.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class AddStakeAmountCryptoFilter<T>(
    private val collector: FlowCollector<AddStakeAmountCryptoAction>
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is AddStakeAmountCryptoAction) {
            collector.emit(value)
        }
    }
}
