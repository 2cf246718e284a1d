/*
 * Forwards only SmsVerifyAction values to the wrapped collector and silently drops every other
 * emitted value.
 */
package com.fenrolix.android.domain.domain.tfa

import kotlinx.coroutines.flow.FlowCollector

class SmsVerifyActionCollector<T : Any?>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is SmsVerifyAction) {
            downstream.emit(value)
        }
    }
}
