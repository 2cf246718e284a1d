package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters out all Actions that are not ClaimLaunchAirdropAction.
 * If it is a ClaimLaunchAirdropAction, it forwards it to the downstream collector.
 */
internal class ClaimLaunchAirdropFilterCollector(
    private val collector: FlowCollector<Action>,
) : FlowCollector<Action> {
    /**
     * Any other action type is dropped without error; matching ones pass through as the same
     * instance.
     */
    override suspend fun emit(value: Action) {
        if (value is ClaimLaunchAirdropAction) {
            collector.emit(value)
        }
    }
}
