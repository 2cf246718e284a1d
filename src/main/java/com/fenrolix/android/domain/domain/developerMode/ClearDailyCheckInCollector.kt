/*
 * Filters actions by type on their way to a downstream collector; ClearDailyCheckInFlow puts one
 * around each collect call.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

// Passes on only ClearDailyCheckInDataAction values; all others are dropped.
internal class ClearDailyCheckInCollector(
    private val unsafeFlow: FlowCollector<Action?>
): FlowCollector<Action?> {
    override suspend fun emit(value: Action?) {
        // A null value matches no type and falls to the else branch, so it is dropped too.
        when(value) {
            is ClearDailyCheckInDataAction
                -> unsafeFlow.emit(value)
            else -> {}
        }
    }
}
