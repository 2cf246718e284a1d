/*
 * Wraps a downstream collector and checks the type of each emitted action, forwarding only
 * follow-request actions to it.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.FlowCollector

/** Passes on only [RequestFollowersAction] values to [collector]. */
internal class RequestFollowersFilter(private val collector: FlowCollector<Action>) :
    FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // Any other action is dropped silently: emit simply returns, and the upstream source keeps
        // emitting.
        if (value is RequestFollowersAction) {
            collector.emit(value)
        }
    }
}
