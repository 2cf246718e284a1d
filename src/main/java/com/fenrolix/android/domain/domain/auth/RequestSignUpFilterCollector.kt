/*
 * Forwards only RequestSignUpAction values to the wrapped collector; every other value, null
 * included, is dropped without error.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

class RequestSignUpFilterCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is RequestSignUpAction -> collector.emit(value)
            else -> Unit
        }
    }
}
