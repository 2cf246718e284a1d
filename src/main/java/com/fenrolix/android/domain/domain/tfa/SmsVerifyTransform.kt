/*
 * Stacks error stages around the processor's withdrawal SMS verify flow: HTTP errors first, then
 * the shared error handler, then a final logging catch.
 */
package com.fenrolix.android.domain.domain.tfa

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchAndHandleError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

// Turns a single SmsVerifyAction into its result flow, handling HTTP errors and logging any uncaught error.
class SmsVerifyTransform(
    private val processor: TfaActionProcessor
) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> {
        // Throws ClassCastException for any other action type, so only an SmsVerifyAction may be
        // passed in.
        val smsVerifyAction = action as SmsVerifyAction
        return with(processor) {
            smsVerifyAction.withdrawalSmsVerifyFlow(processor)
                .catchHttpError { throwable -> withdrawalSmsVerifyHttpError(processor).invoke(this, throwable) }
        }
            .catchAndHandleError(withdrawalSmsVerifyError())
            .catch { throwable ->
                val msg = "[Redux] Uncaught exception: $throwable while processing $action"
                // Errors that reach this stage are only printed, and the flow then completes
                // normally without emitting anything further.
                println(msg)
            }
    }
}
