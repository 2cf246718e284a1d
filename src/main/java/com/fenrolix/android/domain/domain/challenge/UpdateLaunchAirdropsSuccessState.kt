/*
 * ChallengeState holding one LaunchAirdropsVO, with value equality generated by the data class.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO

data class UpdateLaunchAirdropsSuccessState(
  val launchAirdrops: LaunchAirdropsVO,
) : ChallengeState()
