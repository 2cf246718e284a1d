package com.fenrolix.android.domain.domain.notificationcenter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only the NotificationCenterClickItemAction values of the source flow.
 */
internal class ClickItemFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {
    /**
     * Every collect starts a fresh collection of source; the filter holds no state.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ClickItemFilterCollector(collector))
    }
}
