/*
 * Turns one RequestLogoutAction into the actions emitted by the processor's logout routine. Errors
 * are handled in a fixed order, and a completion step runs in between.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import com.fenrolix.android.kotlinRedux.catchError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import com.fenrolix.android.entities.common.error.HttpResponseException

class LogoutActionTransformer(private val processor: AuthActionProcessor) : (Action) -> Flow<Action> {
    override fun invoke(action: Action): Flow<Action> {
        // A non-logout action makes this cast throw in invoke itself, before any catch operator
        // applies.
        action as RequestLogoutAction

        return with(processor) {
            flow<Action> { logoutCollector(action, processor) }
                .catchError<HttpResponseException> { logoutUnauthorizedCheck(it) }
                .onCompletion { logoutErrorHandler(action, processor, it) }
                .catchHttpError { error -> logLogoutHttpError(error) }
                .catchAndHandleError<Throwable> { logLogoutThrowable(it) }
                .catch { e -> println("[Redux] Uncaught exception: $e while processing $action") }
        }
    }
}
