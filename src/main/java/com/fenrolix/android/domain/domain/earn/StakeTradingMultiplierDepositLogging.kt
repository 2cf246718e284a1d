/*
 * Builds a cold flow that runs the trading multiplier deposit click logger, sends errors caught by
 * catchHttpError to its failure handler, and passes any other exception to a separate handler that
 * receives the action.
 */
package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class StakeTradingMultiplierDepositLogging(private val processor: EarnActionProcessor) {

    suspend operator fun invoke(action: Action): Flow<Action> {
        return with(processor) {
            flow<Action> {
                    // The action is not given to the logger and is not cast, so any action type
                    // works here; it is used only by the error handler below.
                    StakeTradingMultiplierDepositButtonClickLogger(processor).invoke(this)
                }.catchHttpError(
                errorHandler = {
                    StakeTradingMultiplierDepositButtonClickLoggingFailureHandler().invoke(this, it)
                }
            )
        }
            .catch {
                StakeTradingMultiplierDepositErrorHandler(action)(this, it)
            }
    }
}
