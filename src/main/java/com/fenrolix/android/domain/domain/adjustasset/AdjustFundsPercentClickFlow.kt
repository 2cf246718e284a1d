/*
 * A cold view of the action stream that passes on only percentage-click actions, in upstream
 * order. Each collect starts a fresh collection of upstream.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class AdjustFundsPercentClickFlow(
    private val upstream: Flow<Action>,
) : Flow<AdjustFundsInputAmountPercentageClickAction> {
    override suspend fun collect(collector: FlowCollector<AdjustFundsInputAmountPercentageClickAction>) {
        upstream.collect { action ->
            if (action is AdjustFundsInputAmountPercentageClickAction) {
                // emit suspends until downstream has handled the action, which pauses upstream
                // meanwhile.
                collector.emit(action)
            }
        }
    }
}
