/*
 * Wraps a downstream collector and forwards only AllSelectionClickUpcomingListing actions; every
 * other action is dropped silently, and emit returns without passing anything on.
 */
package com.fenrolix.trade.domain.allSelections

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

internal class UpcomingListingFilterCollector(
    private val collector: FlowCollector<Action>,
) : FlowCollector<Action> {
    override suspend fun emit(value: Action) {
        when (value) {
            is AllSelectionClickUpcomingListing -> collector.emit(value)
            else -> Unit
        }
    }
}
