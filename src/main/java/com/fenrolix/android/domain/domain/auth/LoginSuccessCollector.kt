/*
 * Wraps a downstream FlowCollector and passes on only LoginSuccessAction values, dropping every
 * other emitted value.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

class LoginSuccessCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is LoginSuccessAction) { collector.emit(value)}
    }
}
