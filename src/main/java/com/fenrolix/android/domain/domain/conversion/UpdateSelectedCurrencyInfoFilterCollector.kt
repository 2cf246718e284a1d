/*
 * Collector wrapper that forwards only UpdateSelectedCurrencyInfoAction values to the wrapped
 * collector and silently drops all other actions.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class UpdateSelectedCurrencyInfoFilterCollector(
    private val collector: FlowCollector<Action>
) : FlowCollector<Action> {

    override suspend fun emit(value: Action) {
        if (value is UpdateSelectedCurrencyInfoAction) {
            collector.emit(value)
        }
    }
}
