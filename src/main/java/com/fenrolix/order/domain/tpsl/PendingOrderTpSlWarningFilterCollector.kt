/*
 * Wraps a downstream collector and passes on only
 * PendingOrderTpSlWarningBottomSheetProceedClickAction values, dropping all other values.
 */
package com.fenrolix.order.domain.tpsl

import kotlinx.coroutines.flow.FlowCollector

internal class PendingOrderTpSlWarningFilterCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if(value is PendingOrderTpSlWarningBottomSheetProceedClickAction) { collector.emit(value) }
    }
}
