package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Turns a [VerificationAction] into the e-mail verification flow, wrapped with the
 * processor's HTTP error handling, the generic error handling and a last catch that only logs.
 */
@Suppress("unused")
class VerificationTransform(private val processor: AuthActionProcessor) {
    operator fun invoke(action: Action): Flow<Action> {
        // A ClassCastException from this cast escapes to the caller, since it happens before any
        // catch is attached.
        val action = action as VerificationAction
        return with(processor) {
            // Cold flow: the verification request starts only when collected, and again on each
            // new collection.
            flow<Action> {
                verifyEmail(authRepository, action)
            }.catchHttpError {
                emitHttpVerificationFailure(it)
            }
        }.catchAndHandleError<Throwable> {
            emitVerificationFailure(it)
        }.catch { e ->
            with(VerificationUncaughtExceptionLogger(action)) { invoke(e) }
        }
    }
}
