/*
 * ChallengeAction holding one LaunchAirdropsVO; the data class generates equals, hashCode and
 * copy.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO

data class UpdateLaunchAirdropsSuccessAction(
  val launchAirdrops: LaunchAirdropsVO,
) : ChallengeAction()
