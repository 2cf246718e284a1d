package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class AddStakeAmountFlipsterSparkEffect(
    private val processor: AddStakeActionProcessor
) {
    suspend operator fun invoke(action: Action): Flow<Action> {
        // The cast runs before any flow is built, so a wrong action type throws from invoke,
        // outside every catch below.
        val sparkAction = action as AddStakeAmountFlipsterSparkAction
        // catchHttpError is declared on HttpErrorHandler, which the processor implements
        return with(processor) {
            // Whatever catchHttpError does not handle is printed and handled by the catch after
            // it, so the flow completes and the finish action is still emitted. The last catch
            // covers failures inside onStart and onCompletion.
            flow<Action> {
                AddStakeFlipsterSparkJoinHandler(
                    processor = processor,
                    action = sparkAction
                )(this)
            }.catchHttpError(
                errorHandler = AddStakeFlipsterSparkErrorHandler(
                    processor = processor,
                    action = sparkAction
                )::invoke
            ).catchAndHandleError { e: Throwable ->
                AddStakeFlipsterSparkErrorLogger(action)(this, e)
            }
                .onStart { AddStakeFlipsterStartFetchEmitter()(this) }
                .onCompletion { AddStakeFlipsterFinishFetchEmitter()(this, it) }
                .catch { println("[Redux] Uncaught exception: $it while processing $action") }
        }
    }
}
