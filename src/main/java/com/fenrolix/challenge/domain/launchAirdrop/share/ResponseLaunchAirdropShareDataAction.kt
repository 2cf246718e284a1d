/*
 * Wraps a loaded share value and its referrer into one LaunchAirdropShareAction, so both travel
 * together.
 */
package com.fenrolix.challenge.domain.launchAirdrop.share

import com.fenrolix.android.entities.challenge.LaunchAirdropShareVO
import com.fenrolix.android.entities.referral.referrer.ReferrerVO

data class ResponseLaunchAirdropShareDataAction(
	val launchAirdropShareVO: LaunchAirdropShareVO,
	val referrerVO: ReferrerVO,
) : LaunchAirdropShareAction()
