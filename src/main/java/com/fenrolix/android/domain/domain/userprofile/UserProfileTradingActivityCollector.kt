/*
 * Filters actions for a wrapped collector, passing on RequestTradingActivityAction values only.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Forwards only trading activity requests downstream.
internal class UserProfileTradingActivityCollector(private val downstream: FlowCollector<Action>) : FlowCollector<Action> {
    /**
     * Each other action matches the empty branch and never reaches downstream.
     */
    override suspend fun emit(value: Action) = when (value) {
        is RequestTradingActivityAction -> downstream.emit(value)
        else -> {}
    }
}
