/*
 * Forwards only RequestAllSelectionsUpcomingListingAction instances to the wrapped collector and
 * drops all other actions, so that UpcomingListingHandler's cast succeeds.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class UpcomingListingFlowCollector(
    private val collector: FlowCollector<Action>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        if (value is RequestAllSelectionsUpcomingListingAction) {
            collector.emit(value)
        }
    }
}
