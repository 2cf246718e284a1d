package com.fenrolix.android.domain.domain.notificationcenter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only the NotificationCenterLoadPrevAction values of the source flow.
 */
internal class LoadPrevFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {
    /**
     * Each collect starts a new collection of source; no state is kept between calls.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(LoadPrevFilterCollector(collector))
    }
}
