/*
 * Fetches the trading competitions list straight from the challenge repository, with no filtering
 * or error handling.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.TradingCompetitionsVO

internal suspend fun ChallengeActionProcessor.fetchTradingCompetitions(): TradingCompetitionsVO {
    return challengeRepository.getTradingCompetitionsList()
}
