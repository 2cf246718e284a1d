/*
 * Share state after init, holding share and referrer data. Both fields default to their empty
 * values until a response copies real data in.
 */
package com.fenrolix.challenge.domain.launchAirdrop.share

import com.fenrolix.android.entities.challenge.LaunchAirdropShareVO
import com.fenrolix.android.entities.referral.referrer.ReferrerVO

data class LaunchAirdropShareLoadedState(
    val shareVO: LaunchAirdropShareVO = LaunchAirdropShareVO.empty,
    val referrerVO: ReferrerVO = ReferrerVO.empty,
) : LaunchAirdropShareState()
