/*
 * Turns one action into a cold flow that runs the convert-to-USDT click logger, routes errors
 * caught by catchHttpError to a failure handler, and prints any remaining exception instead of
 * rethrowing it.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class StakeConvertToUSDTClickLogging(private val processor: EarnActionProcessor) {

    suspend operator fun invoke(action: Action): Flow<Action> {
        return with(processor) {
            flow<Action> {
                    // The cast runs inside the flow builder, so an action of another type fails
                    // only when the flow is collected, not when invoke is called.
                    StakeConvertToUSDTClickLogger(
                        processor,
                        action as StakeConvertToUSDTClickLoggingAction
                    ).invoke(this)
                }.catchHttpError(
                errorHandler = {
                    StakeConvertToUSDTClickLoggingFailureHandler().invoke(this, it)
                }
            )
        }
            .catch {
                // This catch sits after catchHttpError, so it sees only exceptions that
                // catchHttpError did not handle; the flow then completes without failing.
                StakeConvertToUSDTErrorLogger(action)(this, it)
            }
    }
}
