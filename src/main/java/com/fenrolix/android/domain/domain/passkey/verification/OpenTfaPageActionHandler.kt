/*
 * Turns an OpenTfaPageForPassKeyVerifyAlternativeAction into a flow that runs
 * OpenTfaPageForPassKeyVerifyAlternativeCollector with the processor and that action. Errors pass
 * first through the processor's catchHttpError, whose handler is OpenTfaPageErrorHandler.
 * Throwables that get through reach catchAndHandleThrowable, which passes them to
 * OpenTfaPageFailureLogger, and anything left is printed.
 */
package com.fenrolix.android.domain.domain.passkey.verification

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleThrowable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class OpenTfaPageActionHandler(
    private val processor: PassKeyVerificationActionProcessor,
) {
    operator fun invoke(actions: Action): Flow<Action> {
        // Only this action type may be passed, because the cast happens before any catch operator
        // is attached.
        val action = actions as OpenTfaPageForPassKeyVerifyAlternativeAction
        // catchHttpError is a member of HttpErrorHandler, which the processor implements
        return with(processor) {
            flow<Action> {
                OpenTfaPageForPassKeyVerifyAlternativeCollector(processor, action)(this)
            }.catchHttpError(
                true,
                errorHandler = { OpenTfaPageErrorHandler(
                    processor = processor,
                )(this, it) }
            )
        }.catchAndHandleThrowable(
            action = { OpenTfaPageFailureLogger()(it) },
        ).catch { cause: Throwable ->
            println("[Redux] Uncaught exception: $cause while processing $actions")
        }
    }
}
