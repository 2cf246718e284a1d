/*
 * Wraps a downstream collector and forwards only TpSlSettingConfirmClickAction values to it,
 * silently dropping every other value it receives.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmClosingPriceFilter<T>(
    private val collector: FlowCollector<Action>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is TpSlSettingConfirmClickAction -> collector.emit(value)
            else -> {}
        }
    }
}
