/*
 * Marks every auction in the dismissed group as shown by saving true under a key scoped by auction
 * id, API endpoint name and user id.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.shownSparksAuctionIdKey

internal suspend fun ChallengeActionProcessor.markSparksAuctionsShown(action: DismissRedDotAuctionSparksRelatedAction) {
    (action.auction.auctions).forEach { auction ->
        val id = auction.id
        sharedPreferenceHelper.save(
            key = shownSparksAuctionIdKey(id, deviceHelper.apiEndpoint.name, action.userId),
            value = true,
        )
    }
}
