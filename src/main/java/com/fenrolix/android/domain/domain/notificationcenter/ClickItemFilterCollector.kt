package com.fenrolix.android.domain.domain.notificationcenter

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only NotificationCenterClickItemAction values on to the wrapped collector.
 */
internal class ClickItemFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Any?> {
    /**
     * Values of any other type, null included, are silently skipped.
     */
    override suspend fun emit(value: Any?) {
        if (value is NotificationCenterClickItemAction) {
            // This cast is unchecked, so T must accept NotificationCenterClickItemAction.
            collector.emit(value as T)
        }
    }
}
