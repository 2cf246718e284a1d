/*
 * Forwards only update-pending-order ratio actions to a wrapped collector.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class UpdatePendingOrderTpSlRatioFilter(private val downstream: FlowCollector<Action>) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // Other actions are dropped, not buffered; the ones kept stay in upstream order.
        if (value is UpdatePendingOrderTpSlRatioAction) {
            downstream.emit(value)
        }
    }
}
