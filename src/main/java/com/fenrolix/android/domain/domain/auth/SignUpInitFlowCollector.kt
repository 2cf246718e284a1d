/*
 * Forwards emitted values that are SignUpInitAction to the wrapped collector and silently discards
 * all others, null included.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

class SignUpInitFlowCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is SignUpInitAction -> collector.emit(value)
            else -> {}
        }
    }
}
