/*
 * Forwards to the downstream collector only values that are StakeButtonClickLoggingAction,
 * silently dropping all others, including null.
 */
package com.fenrolix.android.domain.domain.earn

import kotlinx.coroutines.flow.FlowCollector

class StakeButtonClickLoggingCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is StakeButtonClickLoggingAction) {
            downstream.emit(value)
        }
    }
}
