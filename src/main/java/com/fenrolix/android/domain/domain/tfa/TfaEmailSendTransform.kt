/*
 * Turns one EmailSendAction into a cold flow of result actions by running the processor's send
 * request inside layered error handlers.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Effect handler for [EmailSendAction] processor.
 */
internal class TfaEmailSendTransform(
    private val processor: TfaActionProcessor,
) {
    operator fun invoke(action: Action): Flow<Action> {
        // A different action type throws ClassCastException here, before the flow is built, so no
        // catch below applies to it.
        val req = action as EmailSendAction
        return with(processor) {
            // The request runs only when the returned flow is collected; with(processor) puts the
            // processor's request and handler members in scope.
            flow { emailSendRequest(req = req, processor = processor) }.catchHttpError(
                onUnknownException = emailSendHttpErrorHandler(processor = processor),
            )
        }.catchAndHandleError(
            errorHandler = emailSendErrorHandler(),
        ).catch {
            // catch sees only exceptions from the operators above it, so whatever the earlier
            // handlers let through or rethrow ends up logged here.
            TfaEmailSendCatchHandler(action = action).invoke(
                this,
                it,
            )
        }
    }
}
