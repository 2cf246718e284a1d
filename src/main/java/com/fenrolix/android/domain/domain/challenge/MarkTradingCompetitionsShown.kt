/*
 * Flags each trading competition in the dismissed group as shown by saving true under a key built
 * from its competition URL, the API endpoint name and the user id, so the URL serves as the
 * competition's identity.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.TradingCompetitionVO
import com.fenrolix.android.entities.shownTradingCompetitionIdKey

internal suspend fun ChallengeActionProcessor.markTradingCompetitionsShown(action: DismissRedDotTradingCompetitionRelatedAction) {
    action.vo.competitions.map(TradingCompetitionVO::competitionUrl)
        .forEach { url ->
            sharedPreferenceHelper.save(
                key = shownTradingCompetitionIdKey(url, deviceHelper.apiEndpoint.name, action.userId),
                value = true,
            )
        }
}
