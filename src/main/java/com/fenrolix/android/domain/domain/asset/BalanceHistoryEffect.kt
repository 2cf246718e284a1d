/*
 * Builds a cold flow for a RequestAssetsBalanceHistory action from the processor, then sends
 * errors through catchHttpError's block and finally to a logger.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class BalanceHistoryEffect(
    private val processor: AssetActionProcessor
) {
    operator fun invoke(action: Action): Flow<Action> {
        // A wrong action type throws here at once, outside the flow and its catch steps.
        action as RequestAssetsBalanceHistory
        return with(processor) {
            flow<Action> { requestAssetsBalanceHistory(this) }
                .catchHttpError {
                    handleRequestAssetsBalanceHistoryError(it)
                }
                .catch(BalanceHistoryUncaughtLogger(action).invoke())
        }
    }
}
