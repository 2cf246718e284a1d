package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Turns a [RequestSignUpAction] into the sign-up flow, wrapped with the processor's HTTP
 * error handling, the generic error handling and a last catch that only logs.
 */
@Suppress("unused")
class RequestSignUpTransform(private val processor: AuthActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> {
        // A wrong action type throws ClassCastException here, before the flow exists, so none of
        // the handlers below catch it.
        val action = action as RequestSignUpAction
        return with(processor) {
            // The flow is cold: the sign-up request runs only when collected, once per collection.
            flow<Action> {
                emitSignUpSuccess(processor, action)
            }.catchHttpError {
                emitSignUpError(processor, action, it)
            }
        }.catchAndHandleError<Throwable> {
            logSignUpFailure(it)
        }.catch { e ->
            with(SignUpUncaughtExceptionLogger(action)) { invoke(e) }
        }
    }
}
