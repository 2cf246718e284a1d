/*
 * Gives a filtered view of an action stream: each call to collect starts a new collection of
 * source, routed through a RequestUnfollowFilter.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects [source] and emits only [RequestUnfollowAction]. */
internal class RequestUnfollowFlow(private val source: Flow<Action>) :
    Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        source.collect(RequestUnfollowFilter(collector))
    }
}
