/*
 * Marks each launch airdrop in the dismissed group as shown by saving true under a key built from
 * its symbol, the API endpoint name and the user id.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.entities.shownLaunchAirdropIdKey

internal suspend fun ChallengeActionProcessor.markLaunchAirdropsShown(action: DismissRedDotLaunchAirdropRelatedAction) {
    // Duplicate symbols just rewrite the same key.
    action.vo.launchAirdrops.map(LaunchAirdropsVO.LaunchAirdropVO::symbol)
        .forEach { symbol ->
            sharedPreferenceHelper.save(
                key = shownLaunchAirdropIdKey(symbol, deviceHelper.apiEndpoint.name, action.userId),
                value = true,
            )
        }
}
