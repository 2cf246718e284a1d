/*
 * Turns one RequestPositionAdjustLeverageAction into the flow built by PositionAdjustLeverageFlow,
 * then stacks three error handlers: HTTP errors become actions through the processor, other
 * throwables go to showLeverageUpdateFailure, and anything left is printed so the flow ends
 * without rethrowing.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RequestPositionAdjustLeverageTransform(
    private val processor: AdjustAssetActionProcessor
) : suspend (Action) -> Flow<Action> {
    override suspend operator fun invoke(
        upstream: Action
    ): Flow<Action> {
        return with(processor) {
            flow<Action> {
                // A different action type fails this cast only when the flow is collected, so the
                // handlers below receive the exception.
                PositionAdjustLeverageFlow(
                    processor = processor,
                    action = upstream as RequestPositionAdjustLeverageAction,
                ).invoke(this)
            }.catchHttpError(
                errorHandler = {
                    processor.requestPositionAdjustLeverageErrorAction(this, it)
                },
            )
        }.catchAndHandleThrowable {
            processor.showLeverageUpdateFailure(it)
        }.catch { e ->
            println("[Redux] Uncaught exception: $e while processing $upstream")
        }
    }
}
