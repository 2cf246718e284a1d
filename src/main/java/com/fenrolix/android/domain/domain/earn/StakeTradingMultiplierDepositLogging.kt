package com.fenrolix.android.domain.domain.earn

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class StakeTradingMultiplierDepositLogging(private val processor: EarnActionProcessor) {

    suspend operator fun invoke(action: Action): Flow<Action> {
        return processor
            .catchHttpError(
                flow {
                    stakeTradingMultiplierDepositButtonClickLoggingFlow(processor)
                },
                errorHandler = {
                    stakeTradingMultiplierDepositButtonClickLoggingErrorHandler()
                }
            )
            .catch {
                // Exceptions that get past catchHttpError end up here. The logger receives this
                // collector, the throwable and the action being processed.
                StakeTradingMultiplierDepositErrorLogger(action)(this, it)
            }
    }
}
