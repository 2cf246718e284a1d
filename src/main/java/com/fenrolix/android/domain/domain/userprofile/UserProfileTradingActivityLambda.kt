/*
 * Builds the result flow for a trading activity request: TradingActivityFlow emits into it,
 * catchHttpError with RequestTradingActivityErrorHandler handles errors first, and the outer catch
 * prints what escapes.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UserProfileTradingActivityLambda(private val processor: UserProfileActionProcessor) {

    suspend operator fun invoke(action: Action): Flow<Action> {
        // Any other action type makes this cast throw before a flow exists.
        val request = action as RequestTradingActivityAction
        return with(processor) { flow<Action> {
            TradingActivityFlow(request, processor)(this)
        }.catchHttpError { RequestTradingActivityErrorHandler(processor)(this, it) } }
            .catch { e -> UserProfileTradingActivityErrorHandler(action)(this, e) }
    }
}
