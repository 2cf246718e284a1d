/*
 * Passes only FindDestinationPageByPushPayloadsAction values on to the wrapped collector and
 * silently drops every other action.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class FindDestinationFilter(
    private val downstream: FlowCollector<Action>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is FindDestinationPageByPushPayloadsAction) downstream.emit(value)
    }
}
