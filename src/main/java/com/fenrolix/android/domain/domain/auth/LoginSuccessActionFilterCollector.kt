/*
 * Wraps a collector and passes on only BiometricsLoginSuccessAction values; every other value is
 * dropped without notice.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

class LoginSuccessActionFilterCollector<T> internal constructor(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is BiometricsLoginSuccessAction) {
            collector.emit(value)
        }
    }
}
