/*
 * Turns one EmailVerifyAction into a cold flow of result actions by running the processor's verify
 * request inside layered error handlers.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Effect handler for [EmailVerifyAction] processor.
 */
internal class TfaEmailVerifyTransform(
    private val processor: TfaActionProcessor,
) {
    operator fun invoke(action: Action): Flow<Action> {
        // A different action type throws ClassCastException here, before the flow is built, so no
        // catch below applies to it.
        val verifyAction = action as EmailVerifyAction
        return with(processor) {
            // The request runs only when the returned flow is collected; with(processor) puts the
            // processor's request and handler members in scope.
            flow { emailVerifyRequest(processor = processor, action = verifyAction) }.catchHttpError(
                onUnknownException = emailVerifyHttpErrorHandler(processor = processor),
            )
        }.catchAndHandleError(
            errorHandler = emailVerifyErrorHandler(),
        ).catch {
            // catch sees only exceptions from the operators above it, so whatever the earlier
            // handlers let through or rethrow ends up logged here.
            TfaEmailVerifyCatchHandler(
                action = action,
            ).invoke(this, it)
        }
    }
}
