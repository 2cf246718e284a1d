/*
 * Maps one PendingOrderTpSlWarningBottomSheetView action to a flow that runs the processor's view
 * effect with the flow builder's collector. Errors matched by catchHttpError go, with the
 * handler's receiver, to the view error effect; other exceptions are printed and end the flow
 * quietly.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class PendingOrderTpSlWarningViewTransform(
    private val processor: TpSlActionProcessor,
) : suspend (Action) -> Flow<Action> {

    override suspend fun invoke(action: Action): Flow<Action> {
        // The unchecked cast throws ClassCastException for any other action, outside the returned
        // flow and its catch blocks.
        val view = action as PendingOrderTpSlWarningBottomSheetView
        return with(processor) {
            flow<Action> {
                processor.pendingOrderTpSlWarningBottomSheetViewEffect(this, view)
            }.catchHttpError { e ->
                processor.pendingOrderTpSlWarningBottomSheetViewErrorEffect(this, e)
            }
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
