package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters out all Actions that are not RegisterLaunchAirdropAction.
 * Matching actions are passed on to the downstream collector.
 */
internal class RegisterLaunchAirdropFilterCollector(
    private val collector: FlowCollector<Action>,
) : FlowCollector<Action> {
    /**
     * Non-matching actions are dropped silently; a matching one is forwarded unchanged, suspending
     * until the downstream collector accepts it.
     */
    override suspend fun emit(value: Action) {
        if (value is RegisterLaunchAirdropAction) {
            collector.emit(value)
        }
    }
}
