/*
 * Passes on only recurring-button actions from the wrapped action stream and drops every other
 * action; each call to collect collects the upstream again.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssetClickRecurringButtonFromCurrencyBottomSheetFilterFlow(
    private val upstream: Flow<Action>
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream.collect { action ->
            if (action is AssetClickRecurringButtonFromCurrencyBottomSheetAction) collector.emit(action)
        }
    }
}
