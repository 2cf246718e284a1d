/*
 * Wraps an upstream action flow so that its collectors receive only RegisterLaunchAirdropAction
 * values; other actions are dropped without error.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterLaunchAirdropFilterFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // This runs only when collected.
        upstream.collect(
            RegisterLaunchAirdropFilterCollector(collector)
        )
    }
}
