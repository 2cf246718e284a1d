/*
 * Filters actions for a wrapped collector, passing on RequestFollowAction values only.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Forwards only follow requests downstream.
internal class UserProfileFollowCollector(private val downstream: FlowCollector<Action>) : FlowCollector<Action> {
    /**
     * Other actions fall into the empty branch and are silently dropped.
     */
    override suspend fun emit(value: Action) = when (value) {
        is RequestFollowAction -> downstream.emit(value)
        else -> {}
    }
}
