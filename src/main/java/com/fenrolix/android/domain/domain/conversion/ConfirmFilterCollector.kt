package com.fenrolix.android.domain.domain.conversion

import kotlinx.coroutines.flow.FlowCollector

/**
 * 액션 타입 필터링 플로우 (RequestConversionConfirmAction만 통과)
 */
class ConfirmFilterCollector<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    /**
     * Values of any other type, including null, are dropped without error.
     */
    override suspend fun emit(value: Any?) {
        // 타입 체크 후 전송
        if (value is RequestConversionConfirmAction) downstream.emit(value)
    }
}
