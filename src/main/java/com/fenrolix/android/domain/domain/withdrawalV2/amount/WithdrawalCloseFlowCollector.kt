/*
 * Forwards to the wrapped collector only values that are WithdrawalAmountCloseAction; every other
 * value, null included, is dropped without notice.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import kotlinx.coroutines.flow.FlowCollector

public class WithdrawalCloseFlowCollector<T>(
    private val unsafeFlow: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is WithdrawalAmountCloseAction) {
            unsafeFlow.emit(value)
        }
    }
}
