/*
 * Wraps a source flow so that its collectors receive only ResponsePriceAlertSettingErrorAction
 * values, filtered by ErrorActionCollector.
 */
package com.fenrolix.order.domain.alert.setting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorActionFlow<T>(
    private val source: Flow<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(ErrorActionCollector(collector))
    }
}
