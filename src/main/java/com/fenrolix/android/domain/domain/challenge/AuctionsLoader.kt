/*
 * Fetches auctions only when the requested challenge types include SparksAuction, and returns the
 * empty value otherwise.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.AuctionVO
import com.fenrolix.android.entities.challenge.ChallengeType

internal suspend fun fetchAuctions(
    processor: ChallengeActionProcessor,
    challengeTypes: List<ChallengeType>,
): AuctionVO {
    if (!challengeTypes.contains(ChallengeType.SparksAuction)) {
        return AuctionVO.empty
    }
    // A failing repository call also gives the empty value instead of throwing.
    return runCatching {
        processor.challengeRepository.getAuctions()
    }.getOrDefault(AuctionVO.empty)
}
