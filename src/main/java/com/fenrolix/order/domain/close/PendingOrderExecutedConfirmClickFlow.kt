/*
 * Picks confirm clicks for executed pending orders out of an action stream and turns each into a
 * flow that runs the processor's confirm step.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.order.domain.tpsl.PendingOrderExecutedConfirmClickAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow

/** Passes on only the [PendingOrderExecutedConfirmClickAction]s of the upstream flow. */
internal class PendingOrderExecutedConfirmClickFlow(
    private val upstream: Flow<Action>,
) : Flow<Action> {
    override suspend fun collect(collector: FlowCollector<Action>) {
        upstream
            .filter { it is PendingOrderExecutedConfirmClickAction }
            .collect(collector)
    }
}

internal fun CloseActionProcessor.handlePendingOrderExecutedConfirmClick(action: Action): Flow<Action> {
    val confirmAction = action as PendingOrderExecutedConfirmClickAction
    // Unlike the sibling handlers, the collector is not passed to the call; a failure ends the
    // flow after the logging catch prints it.
    return flow<Action> { closePendingOrderExecutedConfirm(confirmAction) }
        .catch { println("[Redux] Uncaught exception: $it while processing $action") }
}
