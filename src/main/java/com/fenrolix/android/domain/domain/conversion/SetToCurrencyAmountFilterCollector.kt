/*
 * Collector wrapper that passes only SetToCurrencyAmountByConversionRateUpdatedAction values on to
 * the wrapped collector and silently drops every other action.
 */
package com.fenrolix.android.domain.domain.conversion

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class SetToCurrencyAmountFilterCollector(
    private val collector: FlowCollector<Action>
) : FlowCollector<Action> {

    override suspend fun emit(value: Action) {
        if (value is SetToCurrencyAmountByConversionRateUpdatedAction) {
            collector.emit(value)
        }
    }
}
