package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters out all Actions that are not ClickViewResultsButtonInLaunchAirdropClickAction.
 * Matching actions are passed on to the downstream collector.
 */
internal class ClickViewResultsFilterCollector(
    private val collector: FlowCollector<Action>
) : FlowCollector<Action> {
    /**
     * Other action types are discarded silently; matching ones reach downstream unchanged,
     * suspending until it accepts them.
     */
    override suspend fun emit(value: Action) {
        if (value is ClickViewResultsButtonInLaunchAirdropClickAction) {
            collector.emit(value)
        }
    }
}
