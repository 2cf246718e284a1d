/*
 * Forwards to the wrapped collector only values that are WithdrawalInputAmountChangeAction; every
 * other value, null included, is dropped without notice.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import kotlinx.coroutines.flow.FlowCollector

public class WithdrawalInputChangeFlowCollector<T>(
    private val unsafeFlow: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is WithdrawalInputAmountChangeAction) {
            unsafeFlow.emit(value)
        }
    }
}
