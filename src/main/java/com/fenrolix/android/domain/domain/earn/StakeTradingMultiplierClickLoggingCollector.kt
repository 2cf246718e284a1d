/*
 * Forwards to the downstream collector only values that are
 * StakeTradingMultiplierClickLoggingAction, silently dropping all others, including null.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

class StakeTradingMultiplierClickLoggingCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is StakeTradingMultiplierClickLoggingAction) {
            downstream.emit(value)
        }
    }
}
