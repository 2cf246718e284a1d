/*
 * Forwards only SetFromCurrencyAction values downstream, in order, and silently drops nulls and
 * every other type.
 */
package com.fenrolix.android.domain.domain.conversion

import kotlinx.coroutines.flow.FlowCollector

class FromCurrencyFilterCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // 타입 체크 후 전송
        if (value is SetFromCurrencyAction) downstream.emit(value)
    }
}
