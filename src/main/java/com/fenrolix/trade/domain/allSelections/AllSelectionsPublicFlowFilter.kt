package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the actions that request the public flow
internal class AllSelectionsPublicFlowFilter(val collector: FlowCollector<Action>) :
    FlowCollector<Action> {
    /**
     * Every other action is dropped silently, which is what keeps the transformer's cast from
     * failing.
     */
    override suspend fun emit(value: Action) {
        if (value is RequestAllSelectionsPublicFlowAction) {
            collector.emit(value)
        }

    }
}
