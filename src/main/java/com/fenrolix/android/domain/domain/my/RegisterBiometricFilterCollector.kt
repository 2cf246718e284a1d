/*
 * Forwards only RegisterBiometricAction values to the wrapped collector and drops every other
 * value, null included.
 */
package com.fenrolix.android.domain.domain.my

import kotlinx.coroutines.flow.FlowCollector

internal class RegisterBiometricFilterCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is RegisterBiometricAction) {
            collector.emit(value)
        }
    }
}
