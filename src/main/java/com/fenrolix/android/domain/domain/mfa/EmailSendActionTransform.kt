/*
 * Turns one EmailSendAction into a flow of follow-up actions. EmailSendFlowBody does the work and
 * emits into the flow. HTTP errors are mapped by withdrawalEmailSendError, and any other throwable
 * falls to catchAndHandleError and then to a logging handler.
 */
package com.fenrolix.android.domain.domain.mfa

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class EmailSendActionTransform(
    private val processor: MfaActionProcessor
) {
    suspend fun transform(initialAction: Action): Flow<Action> {
        // Callers must route only EmailSendAction here. The cast runs before any flow exists, so a
        // mismatch throws from transform itself and none of the catch operators below see it.
        val action = initialAction as EmailSendAction
        val handler = EmailSendUncaughtExceptionHandler(action)
        // catchHttpError is a member extension of the processor's HttpErrorHandler
        return with(processor) {
            // Nothing runs until the flow is collected. The body gets this flow's collector so it
            // can emit actions directly. The catch operators are applied in order, so each one
            // sees only what the earlier ones let through.
            flow<Action> { EmailSendFlowBody(processor, action)(this) }
                .catchHttpError { processor.withdrawalEmailSendError(this, it) }
        }
            .catchAndHandleError<Throwable> { }
            .catch { handler.invoke(this, it) }
    }
}
