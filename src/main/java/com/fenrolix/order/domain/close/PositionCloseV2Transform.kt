/*
 * Turns a PositionCloseV2Action into a flow of actions built by the processor. Failures meet three
 * handlers in order: catchHttpError, given true, passes errors to emitPositionCloseV2HttpError;
 * catchAndHandleError for Throwable passes them to emitPositionCloseV2ThrowableError; anything
 * still thrown is only logged.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PositionCloseV2Transform(
    private val processor: CloseActionProcessor,
) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        action as PositionCloseV2Action
        return with(processor) {
            // Here this is the flow builder's FlowCollector, so the processor can emit actions
            // straight into the resulting flow.
            flow<Action> { processor.positionCloseV2ActionFlow(action, this) }.catchHttpError(
                true,
            ) { e ->
                processor.emitPositionCloseV2HttpError(
                    action = action,
                    collector = this,
                    e = e,
                )
            }
        }.catchAndHandleError<Throwable> {
            emitPositionCloseV2ThrowableError(
                collector = this,
                throwable = it,
            )
        }
            .catch { e -> UncaughtActionLogger(action)(e) }
    }
}
