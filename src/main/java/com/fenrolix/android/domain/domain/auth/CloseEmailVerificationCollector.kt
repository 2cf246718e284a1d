/*
 * Wraps a downstream FlowCollector and passes on only CloseEmailVerificationAction values,
 * dropping every other emitted value.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

class CloseEmailVerificationCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is CloseEmailVerificationAction) { collector.emit(value)}
    }
}
