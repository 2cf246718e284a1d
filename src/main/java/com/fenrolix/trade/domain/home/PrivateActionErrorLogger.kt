/*
 * Serves as a Flow.catch handler that prints the caught throwable and the action being processed
 * to standard output.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class PrivateActionErrorLogger(
    private val action: Action
) : suspend (FlowCollector<Action>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        // Emits nothing, so the catching flow then ends normally.
        println("[Redux] Uncaught exception: $e while processing $action")
    }

}
