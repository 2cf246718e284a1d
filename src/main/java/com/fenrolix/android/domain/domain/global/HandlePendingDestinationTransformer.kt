/*
 * Builds the flow for a pending-destination action by running HandlePendingDestinationCollector.
 * It prints any exception from that collector instead of passing it on.
 */
package com.fenrolix.android.domain.domain.global

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class HandlePendingDestinationTransformer(private val processor: GlobalActionProcessor) {
    /**
     * The flow is cold, so the collector runs again on each collection. After catch, a failure
     * ends the flow normally, and the action appears only in the printed message.
     */
    fun transform(action: HandlePendingDestinationAction): Flow<Action> = flow<Action> { HandlePendingDestinationCollector(processor)(this) }
        .catch { println("[Redux] Uncaught exception: $it while processing $action") }
}
