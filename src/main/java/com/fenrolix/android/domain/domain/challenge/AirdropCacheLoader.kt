/*
 * Reads the cached launch-airdrop state for the requesting user through the processor's
 * shared-preference helper.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropCacheVO

internal suspend fun fetchAirdropCache(
    processor: ChallengeActionProcessor,
    action: RequestChallengeTabInfoAction,
): LaunchAirdropCacheVO {
    return with(processor) { processor.sharedPreferenceHelper.loadAirdropCache(
        userVO = action.user,
    ) }
}
