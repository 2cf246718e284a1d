/*
 * Picks close-all-positions requests out of an action stream and turns each into a flow that runs
 * the request on the processor and routes its failures to processor handlers.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.close.CloseAllResultException
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow

/** Passes on only the [AllPositionCloseRequestAction]s of the upstream flow. */
internal class AllPositionCloseRequestFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream
            .filter { it is AllPositionCloseRequestAction }
            .collect(collector)
    }
}

internal fun CloseActionProcessor.handleAllPositionCloseRequest(action: Action): Flow<Action> {
    // The cast runs at call time, outside the flow, so another action type throws to the caller,
    // not into the catches.
    val closeAction = action as AllPositionCloseRequestAction
    // Catch stages apply in order; whatever the first three let through is only printed.
    return flow<Action> { allPositionCloseRequest(this, closeAction) }
        .catchHttpError { e -> handleAllPositionCloseHttpError(this, e) }
        .catchAndHandleError<CloseAllResultException> { showAllPositionCloseFailure(this, closeAction, it) }
        .catchAndHandleThrowable { handleAllPositionCloseCommonError(this, it) }
        .catch { println("[Redux] Uncaught exception: $it while processing $action") }
}
