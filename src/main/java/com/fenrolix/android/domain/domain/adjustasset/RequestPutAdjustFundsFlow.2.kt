package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * Passes along only RequestPutAdjustFundsAction, in upstream order, and drops every other action.
 */
class RequestPutAdjustFundsFlow(
    private val upstream: Flow<Action>
) : Flow<RequestPutAdjustFundsAction> {
    override suspend fun collect(collector: FlowCollector<RequestPutAdjustFundsAction>) {
        upstream.collect { action ->
            if (action is RequestPutAdjustFundsAction) {
                collector.emit(action)
            }
        }
    }
}
