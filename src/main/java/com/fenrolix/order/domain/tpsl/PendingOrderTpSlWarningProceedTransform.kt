/*
 * Runs the proceed effect for a PendingOrderTpSlWarningBottomSheetProceedClickAction inside a flow
 * builder, so the effect emits its resulting actions through the builder's collector. Errors
 * matched by catchHttpError are passed, with the handler's receiver, to the processor's proceed
 * error effect; any other exception is printed with println and ends the flow without further
 * emissions.
 */
package com.fenrolix.order.domain.tpsl

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class PendingOrderTpSlWarningProceedTransform(
    private val processor: TpSlActionProcessor,
) : suspend (Action) -> Flow<Action> {

    override suspend fun invoke(action: Action): Flow<Action> {
        val proceedClick = action as PendingOrderTpSlWarningBottomSheetProceedClickAction
        return with(processor) {
            flow<Action> {
                processor.pendingOrderTpSlWarningProceedConfirmClickEffect(this, proceedClick)
            }.catchHttpError { e ->
                processor.pendingOrderTpSlWarningProceedConfirmClickErrorEffect(this, e)
            }
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $action")
        }
    }
}
