/*
 * Error callback for a flow catch operator that prints the failure and the pass key action being
 * processed.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

class PassKeyUpdateStatusErrorHandler(
    private val action: Action,
) : suspend (FlowCollector<Action>, Throwable) -> Unit {
    /**
     * The collector is left untouched, so no recovery action is emitted and the flow simply
     * completes.
     */
    override suspend fun invoke(collector: FlowCollector<Action>, cause: Throwable) {
        println("[Redux] Uncaught exception: $cause while processing $action")
    }
}
