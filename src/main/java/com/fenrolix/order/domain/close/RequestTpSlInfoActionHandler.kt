/*
 * Turns a TP/SL info request action into a flow of follow-up actions. emitRequestTpSlInfo runs in
 * a flow built inside the processor's scope, and errors caught by catchHttpError go to the
 * processor's dispatchRequestTpSlInfoError.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Runs the TP/SL info request with HTTP error handling and logs any error that escapes.
 */
internal class RequestTpSlInfoActionHandler(
    private val processor: CloseActionProcessor,
) {
    /**
     * The cast is eager, so a wrong action type throws from handle itself, outside the final
     * catch.
     */
    fun handle(action: Action): Flow<Action> =
        (action as RequestTpSlInfoAction).let {
            (
                with(processor) {
                    flow<Action> {
                        emitRequestTpSlInfo(
                            processor = processor,
                            action = it,
                        )
                    }.catchHttpError { e ->
                        processor.dispatchRequestTpSlInfoError(e)
                    }
                } as Flow<*>
                ) as Flow<Action>
        }.catch {
            // Also catches errors thrown by the catchHttpError handler.
            println("[Redux] Uncaught exception: $it while processing $action")
        }
}
