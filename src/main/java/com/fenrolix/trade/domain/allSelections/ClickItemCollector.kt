/*
 * Forwards to the downstream collector only actions that are AllSelectionClickItemAction and
 * silently drops every other action it receives.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class ClickItemCollector(
    private val downstream: FlowCollector<Action>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is AllSelectionClickItemAction) downstream.emit(value)
    }
}
