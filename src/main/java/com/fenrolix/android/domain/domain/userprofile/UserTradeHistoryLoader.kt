/*
 * Fetches a profile's trading activity from the user repository, using the request's profile id,
 * position status and after-transact-time, and returns the result unchanged.
 */
package com.fenrolix.android.domain.domain.userprofile

import com.fenrolix.android.entities.profile.TradeHistoryVO
import kotlinx.coroutines.CoroutineScope

internal class UserTradeHistoryLoader(
    private val processor: UserProfileActionProcessor,
    private val action: RequestTradingActivityAction
) : suspend (CoroutineScope) -> TradeHistoryVO.TradingActivity {
    override suspend fun invoke(scope: CoroutineScope): TradeHistoryVO.TradingActivity {
        return processor
            .userRepository
            .getTradingActivity(
                action.profileId,
                action.positionStatus,
                action.afterTransactTime
            )
    }
}
