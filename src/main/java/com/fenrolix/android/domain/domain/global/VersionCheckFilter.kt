/*
 * Forwards only VersionCheckAction values to the wrapped collector and drops every other action
 * without error.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class VersionCheckFilter(
    private val downstream: FlowCollector<Action>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is VersionCheckAction) downstream.emit(value)
    }
}
