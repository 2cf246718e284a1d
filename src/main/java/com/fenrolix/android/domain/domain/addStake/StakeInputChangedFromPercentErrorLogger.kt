/*
 * Acts as a catch handler that prints the exception together with the action it came from, emits
 * no recovery action, and lets the flow complete.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class StakeInputChangedFromPercentErrorLogger(
    private val action: Action,
) : suspend (FlowCollector<Action>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
