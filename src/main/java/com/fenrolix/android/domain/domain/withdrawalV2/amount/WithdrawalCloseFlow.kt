/*
 * Wraps an action flow so that collecting it yields only WithdrawalAmountCloseAction values, by
 * passing each upstream emission through WithdrawalCloseFlowCollector.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class WithdrawalCloseFlow(
    private val unsafeTransform: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        unsafeTransform.collect(WithdrawalCloseFlowCollector<Any?>(collector))
    }
}
