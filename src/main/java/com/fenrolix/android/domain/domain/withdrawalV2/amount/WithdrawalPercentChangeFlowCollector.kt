/*
 * Forwards to the wrapped collector only values that are WithdrawalAmountPercentChangeAction;
 * every other value, null included, is dropped without notice.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.amount

import kotlinx.coroutines.flow.FlowCollector

public class WithdrawalPercentChangeFlowCollector<T>(
    private val unsafeFlow: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is WithdrawalAmountPercentChangeAction) {
            unsafeFlow.emit(value)
        }
    }
}
