/*
 * Wraps an action flow so that collecting it passes only WithdrawalFormInitAction items downstream
 * and drops every other action.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.form

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class InitActionFilterFlow(
    private val upstream: Flow<Action>
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect {
            if (it is WithdrawalFormInitAction)
                collector.emit(it)
        }
    }
}
