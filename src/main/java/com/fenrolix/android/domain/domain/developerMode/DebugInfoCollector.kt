/*
 * Filters actions by type on their way to a downstream collector; DebugInfoFlow puts one around
 * each collect call.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Passes on only GetDebugInfoAction values; all others are dropped.
internal class DebugInfoCollector(
    private val unsafeFlow: FlowCollector<Action?>
): FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        // A null value matches no type and is discarded by the else branch.
        when(value) {
            is GetDebugInfoAction
                -> unsafeFlow.emit(value)
            else -> {}
        }
    }
}
