/*
 * Turns one action into a cold flow that logs the unstake confirm click, maps errors caught by
 * catchHttpError through unstakeConfirmClickError, and prints any remaining exception instead of
 * rethrowing.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UnstakeConfirmClickLogging(private val processor: EarnActionProcessor) {

    suspend operator fun invoke(action: Action): Flow<Action> {
        return with(processor) {
            flow<Action> {
                    // The cast runs only when the flow is collected, so a wrong action type fails
                    // there rather than in invoke.
                    logUnstakeConfirmClick(
                        processor,
                        action as UnstakeConfirmClickLoggingAction
                    )
                }.catchHttpError(
                errorHandler = {
                    unstakeConfirmClickError(it)
                }
            )
        }
            .catch {
                // Catches what catchHttpError leaves unhandled, so collection ends normally after
                // the message is printed.
                UnstakeErrorLogger(action)(this, it)
            }
    }
}
