/*
 * Maps a history-click logging action to a cold flow that runs its effect with the processor in
 * scope. HTTP failures go to EarnHistoryClickLoggingErrorHandler, and other exceptions go to the
 * uncaught-exception handler.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class EarnHistoryClickLoggingTransform(
    private val processor: EarnActionProcessor,
) : suspend (Action) -> Flow<Action> {

    override suspend fun invoke(action: Action): Flow<Action> {
        // A wrong action type throws here, outside both catch handlers, so the error reaches the
        // caller.
        val action = action as EarnHistoryClickLoggingAction
        return with(processor) {
            flow<Action> { with(EarnHistoryClickLoggingEffect(processor, action)) { invoke() } }
                .catchHttpError(errorHandler = EarnHistoryClickLoggingErrorHandler())
        }.catch { EarnHistoryClickUncaughtExceptionHandler(action).handle(it) }
    }
}
