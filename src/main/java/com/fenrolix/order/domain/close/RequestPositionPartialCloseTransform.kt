/*
 * Turns a partial close confirm action into a flow of follow-up actions. The request runs in a
 * flow built inside the processor's scope, wrapped by catchHttpError, then catchAndHandleError,
 * then a final catch that also sees errors thrown by the handlers inside it.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Runs the partial close confirm request, handling HTTP errors, then any other error,
 * and logs whatever still escapes.
 */
internal class RequestPositionPartialCloseTransform(
    private val processor: CloseActionProcessor,
) {
    /**
     * The cast runs when transform is called, before any flow exists, so a wrong action type
     * throws here rather than reaching the final catch.
     */
    fun transform(action: Action): Flow<Action> =
        (action as RequestPositionPartialCloseConfirmAction).let {
            (
                with(processor) {
                    flow<Action> {
                        // A new collector is built on each collection and invoked with this flow's
                        // collector, so it emits straight downstream.
                        PartialCloseConfirmCollector(
                            processor = processor,
                            action = it,
                        )(this)
                    }.catchHttpError(true) { e ->
                        PartialCloseConfirmErrorHandler(
                            action = it,
                            processor = processor,
                        )(this, e)
                    }
                } as Flow<*>
                )
                .let { it as Flow<Action> }
                .catchAndHandleError<Throwable> { e ->
                    emitPartialCloseConfirmError(e)
                }
        }.catch {
            // Logs and swallows the error, so the flow completes normally.
            println("[Redux] Uncaught exception: $it while processing $action")
        }
}
