/*
 * Builds a flow that runs the after-login side effects for a LoginSuccessAction. HTTP errors go
 * first to the HTTP handler, then remaining throwables to the general handler. Anything still
 * thrown is logged last.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun AuthActionProcessor.loginSuccessTransform(
    action: Action,
) = (action as LoginSuccessAction).let { loginSuccessAction ->
    flow<Action> {
        loginSuccessAction
            .let {
                // Inside the flow builder, plain this is the FlowCollector, so the labelled
                // receiver is needed to pass the processor.
                sideEffectAfterLogin(action = loginSuccessAction, processor = this@loginSuccessTransform)
            }
    }
        .run {
            // Only the error callback is given; the other options keep their defaults.
            catchHttpError { httpError ->
                sideEffectAfterLoginHttpErrorHandler(httpError)
            }
        }
        .run {
            // This handler sits after catchHttpError, so it sees errors that the HTTP step did not
            // handle.
            catchAndHandleError<Throwable> {
                sideEffectAfterLoginErrorHandler(it)
            }
        }
        .catch { uncaughtExceptionError -> loginSuccessErrorLogger(uncaughtExceptionError, action) }
}
