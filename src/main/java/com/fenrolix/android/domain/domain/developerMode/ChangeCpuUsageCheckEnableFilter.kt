/*
 * Narrows an action stream to CPU-usage-check toggle actions and silently drops every other
 * action. Each collect collects the source again.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeCpuUsageCheckEnableFilter(private val source: Flow<Action>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect {
            if (it is ChangeCpuUsageCheckEnableAction) {
                collector.emit(it)
            }
        }
    }
}
