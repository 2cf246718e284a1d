/*
 * Passes only ResponsePriceAlertSettingErrorAction values to the wrapped collector and drops every
 * other emitted value without error.
 */
package com.fenrolix.order.domain.alert.setting

import kotlinx.coroutines.flow.FlowCollector

class ErrorActionCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ResponsePriceAlertSettingErrorAction) {
            collector.emit(value)
        }
        // 그 외의 액션은 무시한다.
    }
}
