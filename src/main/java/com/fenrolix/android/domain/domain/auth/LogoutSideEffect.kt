/*
 * Turns a LogoutSuccessAction into a cold flow that runs SideEffectAfterLogoutFlow with the
 * processor. Failures are handled by three chained operators in order: the HTTP error handler,
 * then the Throwable handler, then a final catch that prints what is left through
 * LogoutErrorLogger.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class LogoutSideEffect(private val processor: AuthActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> {
        // The cast runs when invoke is called, not on collection, so any other action type throws
        // ClassCastException at once.
        return (action as LogoutSuccessAction).let {
            // catchHttpError is provided by the processor as an HttpErrorHandler
            with(processor) {
                // The block passes its own collector, so whatever SideEffectAfterLogoutFlow emits
                // becomes this flow's output.
                flow<Action> { SideEffectAfterLogoutFlow(processor)(this) }
                    .catchHttpError { SideEffectAfterLogoutHttpErrorHandler()(this, it) }
                    .catchAndHandleError<Throwable> { SideEffectAfterLogoutThrowableHandler()(this, it) }
                    .catch {
                        // This is the last operator in the chain, so it also receives exceptions
                        // thrown by the earlier handlers.
                        with(LogoutErrorLogger(action)) {
                            invoke(it)
                        }
                    }
            }
        }
    }
}
