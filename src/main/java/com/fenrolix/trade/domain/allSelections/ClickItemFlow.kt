/*
 * Wraps a source flow of actions so that every collection passes through a fresh
 * ClickItemCollector, and only AllSelectionClickItemAction values reach the caller.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickItemFlow(
    private val source: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Each collect call subscribes to the source again, so every collector gets its own
        // filtered subscription.
        source.collect(ClickItemCollector(collector))
    }
}
