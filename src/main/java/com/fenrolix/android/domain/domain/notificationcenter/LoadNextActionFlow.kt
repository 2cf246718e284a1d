/*
 * Passes on only the NotificationCenterLoadNextAction items from an untyped upstream flow,
 * unchanged and in order, and drops every other item, nulls included.
 */
package com.fenrolix.android.domain.domain.notificationcenter

class LoadNextActionFlow(
    private val source: kotlinx.coroutines.flow.Flow<Any?>
) : kotlinx.coroutines.flow.Flow<Any?> {

    override suspend fun collect(
        collector: kotlinx.coroutines.flow.FlowCollector<Any?>
    ) {
        source.collect { item -> if (item is com.fenrolix.android.domain.domain.notificationcenter.NotificationCenterLoadNextAction) collector.emit(item) }
    }
}
