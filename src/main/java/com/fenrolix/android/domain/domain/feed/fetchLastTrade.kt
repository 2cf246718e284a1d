/*
 * Looks up the latest trade for the requested symbol; emitLastTrade treats a null result as no
 * recent trades.
 */
package com.fenrolix.android.domain.domain.feed

import com.fenrolix.core.repository.CommunityRepository

internal suspend fun FeedActionProcessor.fetchLastTrade(
    action: RequestLastTradeAction,
): CommunityRepository.LastTradeInfo? {
    return communityRepository.getLastTrade(
        symbol = action.symbol,
    )
}
