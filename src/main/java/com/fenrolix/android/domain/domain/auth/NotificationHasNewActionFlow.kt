package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow that lets only RequestNotificationHasNewAction values of the upstream flow through. */
private class NotificationHasNewActionFlow(private val flow: Flow<Any>) : Flow<Any> {
    /**
     * Each collect starts a fresh upstream collection, and the filter keeps no state between
     * collections.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(NotificationHasNewActionCollector(collector))
    }
}
