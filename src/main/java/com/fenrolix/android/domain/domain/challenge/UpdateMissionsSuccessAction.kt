/*
 * ChallengeAction pairing a MissionsVO with a MissionsProgressVO; two instances are equal only
 * when both fields match.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.MissionsProgressVO
import com.fenrolix.android.entities.challenge.MissionsVO

data class UpdateMissionsSuccessAction(
  val missions: MissionsVO,
  val missionsProgress: MissionsProgressVO,
) : ChallengeAction()
