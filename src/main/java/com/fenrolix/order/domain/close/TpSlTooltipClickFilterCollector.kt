/*
 * Wraps a collector so only TP/SL tooltip clicks reach it; unlike the filter flows, it filters on
 * the emitting side, so it can be passed to any collect call.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only [TpSlTooltipClickAction]s to [downstream].
 */
internal class TpSlTooltipClickFilterCollector<in T : Action>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        return when (value) {
            is TpSlTooltipClickAction -> {
                downstream.emit(value)
            }

            else -> Unit
        }
    }
}
