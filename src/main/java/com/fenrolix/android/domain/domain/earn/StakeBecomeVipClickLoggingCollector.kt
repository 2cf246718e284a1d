/*
 * Forwards to the downstream collector only values that are StakeBecomeVipClickLoggingAction,
 * silently dropping all others, including null.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

class StakeBecomeVipClickLoggingCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is StakeBecomeVipClickLoggingAction) {
            downstream.emit(value)
        }
    }
}
