/*
 * ChallengeState carrying one LaunchAirdropCacheVO, compared by that value.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropCacheVO

data class UpdateAirdropCacheState(
    val cacheVO: LaunchAirdropCacheVO
) : ChallengeState()
