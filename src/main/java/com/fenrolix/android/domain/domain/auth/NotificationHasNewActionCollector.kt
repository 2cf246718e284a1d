package com.fenrolix.android.domain.domain.auth

import kotlinx.coroutines.flow.FlowCollector

/** Passes only RequestNotificationHasNewAction values on to the downstream collector. */
internal class NotificationHasNewActionCollector(private val collector: FlowCollector<Any>)
    : FlowCollector<Any> {
    /**
     * Other values are dropped silently; matching actions pass on unchanged and in upstream order.
     */
    override suspend fun emit(value: Any) {
        (value as? RequestNotificationHasNewAction)?.let { action ->
            collector.emit(action)
        }
    }
}
