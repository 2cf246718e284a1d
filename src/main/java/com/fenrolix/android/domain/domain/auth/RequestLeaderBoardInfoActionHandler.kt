/*
 * Turns a RequestLeaderBoardInfoAction into a cold flow that requests board info using the action
 * and the processor, wrapped in layered error handling.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class RequestLeaderBoardInfoActionHandler(private val processor: AuthActionProcessor) : (Action) -> Flow<Action> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(action: Action): Flow<Action> {
        // Throws ClassCastException for any other action type.
        val infoAction = action as RequestLeaderBoardInfoAction
        // Nothing runs until the returned flow is collected.
        val flow = flow<Action> { requestBoardInfo(infoAction, processor) }
        // HTTP errors reach logBoardInfoHttpError first, other throwables reach logBoardInfoError,
        // and the final catch prints whatever escapes both.
        val intercepted = with(processor) { flow.catchHttpError { logBoardInfoHttpError(it) } }
            .catchAndHandleError<Throwable> { logBoardInfoError(it) }
        return intercepted.catch { error ->
            println("[Redux] Uncaught exception: $error while processing $action")
        }
    }
}
