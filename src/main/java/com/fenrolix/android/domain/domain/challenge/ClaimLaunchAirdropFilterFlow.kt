/*
 * Wraps an upstream action flow so that its collectors receive only ClaimLaunchAirdropAction
 * values; every other action is dropped silently.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClaimLaunchAirdropFilterFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        // Nothing is filtered until collect is called, because the wrapper is cold like its
        // upstream.
        upstream.collect(
            ClaimLaunchAirdropFilterCollector(collector)
        )
    }
}
