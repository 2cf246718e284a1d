/*
 * Forwards only RequestCreateBySocialAction values to the wrapped collector; every other value,
 * null included, is dropped without error.
 */
package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

class RequestCreateBySocialFilterCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is RequestCreateBySocialAction -> collector.emit(value)
            else -> Unit
        }
    }
}
