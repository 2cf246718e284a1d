/*
 * Serves as a Flow.catch handler that prints the caught throwable and its action; it emits
 * nothing, so the flow completes normally.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class PublicMetadataErrorLogger(
    private val action: Action
) : suspend (FlowCollector<Action>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action>, e: Throwable) {
        println("[Redux] Uncaught exception: $e while processing $action")
    }
}
