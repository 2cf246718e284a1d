/*
 * Forwards only AdjustFundsChartButtonClickAction values to the wrapped Action collector.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class AdjustFundsChartButtonClickFilter(
    private val collector: FlowCollector<Action>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val action = value
        // Null and any other type fail this check and are dropped without error.
        if (action is AdjustFundsChartButtonClickAction) {
            collector.emit(action)
        }
    }
}
