/*
 * Filters an upstream action stream so that only InitWithdrawalAmountAction instances are
 * re-emitted, unchanged and in order, while every other action is dropped.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

private class ActionTransformFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect { action ->
            when(action) {
                is InitWithdrawalAmountAction -> collector.emit(action)
                else -> {}
            }
        }
    }
}
