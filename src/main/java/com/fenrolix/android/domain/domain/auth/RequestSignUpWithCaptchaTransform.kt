package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Turns a [RequestSignUpWithCaptchaAction] into the captcha sign-up flow, wrapped with the
 * processor's HTTP error handling, the generic error handling and a last catch that only logs.
 */
@Suppress("unused")
class RequestSignUpWithCaptchaTransform(private val processor: AuthActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> {
        // Casting here, outside the flow, means a wrong action type fails the call itself rather
        // than reaching the handlers.
        val action = action as RequestSignUpWithCaptchaAction
        return with(processor) {
            flow<Action> {
                emitSignUpWithCaptchaSuccess(processor, action)
            }.catchHttpError {
                handleSignUpWithCaptchaError(this, it)
            }
        }.catchAndHandleError<Throwable> {
            // Sits downstream of catchHttpError, so it only sees exceptions that escaped or came
            // from that handler.
            logSignUpWithCaptchaFailure(it)
        }.catch { e ->
            with(CaptchaSignUpUncaughtExceptionLogger(action)) { invoke(e) }
        }
    }
}
