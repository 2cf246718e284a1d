/*
 * Passes only GetDailyCheckInDataAction values to the downstream collector;
 * GetDailyCheckInDataFlow creates one of these per collection.
 */
package com.fenrolix.android.domain.domain.developerMode

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class GetDailyCheckInDataCollector(
    private val downstream: FlowCollector<Action>
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        // Other action types are dropped without error.
        if (value is GetDailyCheckInDataAction) {
            downstream.emit(value)
        }
    }
}
