/*
 * Filters actions for a wrapped collector, passing on RequestMySettingsAction values only.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Forwards only settings requests downstream.
internal class UserProfileMySettingsCollector(private val downstream: FlowCollector<Action>) : FlowCollector<Action> {
    /**
     * Every other action matches the empty branch and is dropped.
     */
    override suspend fun emit(value: Action) = when (value) {
        is RequestMySettingsAction -> downstream.emit(value)
        else -> {}
    }
}
