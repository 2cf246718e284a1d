/*
 * Wraps a downstream FlowCollector and passes on only LogoutSuccessAction values, dropping all
 * others.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

class LogoutSuccessCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is LogoutSuccessAction) { collector.emit(value) }
    }
}
