/*
 * Turns a MonthlyEarnOpenClickLoggingAction into a cold flow that runs
 * MonthlyEarnOpenClickLoggingEffect when collected, sends HTTP errors to a new
 * MonthlyEarnOpenClickErrorHandler and prints anything else through MonthlyEarnOpenErrorLogger.
 */
package com.fenrolix.android.domain.domain.earn.earnHistory

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MonthlyEarnOpenTransformer(private val processor: EarnHistoryActionProcessor) : suspend (Action) -> Flow<Action> {
    override suspend fun invoke(action: Action): Flow<Action> = with(processor) {
        // Throws before any flow exists if the action has another type.
        val monthlyAction = action as MonthlyEarnOpenClickLoggingAction
        val upstream = flow<Action> { with(MonthlyEarnOpenClickLoggingEffect(processor, monthlyAction)) { invoke() } }
            .catchHttpError { error -> with(MonthlyEarnOpenClickErrorHandler()) { invoke(error) } }
        
        upstream
            .catch { error -> MonthlyEarnOpenErrorLogger(action).log(error) }
    }
}
