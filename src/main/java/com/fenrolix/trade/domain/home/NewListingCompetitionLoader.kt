/*
 * Fetches the new-listing trading competitions from the challenge repository; unlike the
 * neighbouring loaders, it does not catch failures here.
 */
package com.fenrolix.trade.domain.home

import com.fenrolix.android.entities.challenge.TradingCompetitionsVO
import com.fenrolix.core.repository.ChallengeRepository

suspend fun loadNewListingCompetition(
    challengeRepository: ChallengeRepository,
): TradingCompetitionsVO {
    return challengeRepository.getNewListingTradingCompetitionsList()
}
