/*
 * Wraps a downstream collector and passes on only PendingOrderTpSlWarningBottomSheetView values,
 * discarding all others; the type parameter lets it collect a flow of any element type.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class PendingOrderTpSlWarningViewFilter<T>(
    private val collector: FlowCollector<Action>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is PendingOrderTpSlWarningBottomSheetView -> collector.emit(value)
            else -> {}
        }
    }
}
