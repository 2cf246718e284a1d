/*
 * Narrows an action stream to WebSocket status-panel toggle actions and silently drops every other
 * action. Each collect collects the source again, from the start.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeWebSocketStatusPanelEnableFilter(private val source: Flow<Action>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect {
            if (it is ChangeWebSocketStatusPanelEnableAction) {
                collector.emit(it)
            }
        }
    }
}
