/*
 * Action object pairing a LaunchAirdropsVO with the user id it applies to.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO

data class DismissRedDotLaunchAirdropRelatedAction(val vo: LaunchAirdropsVO, val userId: Long): ChallengeAction()
