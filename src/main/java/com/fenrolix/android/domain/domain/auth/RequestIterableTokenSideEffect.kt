/*
 * Handles a RequestIterableTokenAction by requesting a token through the processor's
 * authRepository inside a cold flow. HTTP errors and other throwables both go to
 * logRequestIterableTokenFailure. A final catch prints anything still left with
 * RequestIterableTokenErrorLogger.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class RequestIterableTokenSideEffect(private val processor: AuthActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> {
        // The cast happens when invoke is called, so a wrong action type fails before any flow
        // exists.
        return (action as RequestIterableTokenAction).let {
            // catchHttpError is provided by the processor as an HttpErrorHandler
            with(processor) {
                // The flow's own collector is passed in, so whatever requestIterableTokenAndEmit
                // emits reaches the caller.
                flow<Action> { requestIterableTokenAndEmit(authRepository, this, action) }
                    .catchHttpError { logRequestIterableTokenFailure(it) }
                    .catchAndHandleError<Throwable> { logRequestIterableTokenFailure(it) }
                    .catch {
                        with(RequestIterableTokenErrorLogger(action)) {
                            invoke(it)
                        }
                    }
            }
        }
    }
}
