package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects [source] and emits only [UpdateFollowNotificationsAction]. */
internal class UpdateFollowNotificationsFlow(
    private val source: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Each collection re-collects source with a fresh filter. No state is shared between
        // collectors.
        source.collect(UpdateFollowNotificationsFilter(collector))
    }
}
