package com.fenrolix.android.domain.domain.notificationcenter

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes only NotificationCenterLoadPrevAction values on to the wrapped collector.
 */
internal class LoadPrevFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Any?> {
    /**
     * Values of any other type, null included, are dropped without notice.
     */
    override suspend fun emit(value: Any?) {
        if (value is NotificationCenterLoadPrevAction) {
            // This cast is unchecked, so T must accept NotificationCenterLoadPrevAction.
            collector.emit(value as T)
        }
    }
}
