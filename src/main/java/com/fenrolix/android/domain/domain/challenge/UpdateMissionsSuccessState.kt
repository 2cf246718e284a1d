/*
 * ChallengeState holding a MissionsVO and a MissionsProgressVO; it destructures as missions first,
 * then missionsProgress.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.MissionsProgressVO
import com.fenrolix.android.entities.challenge.MissionsVO

data class UpdateMissionsSuccessState(
  val missions: MissionsVO,
  val missionsProgress: MissionsProgressVO,
) : ChallengeState()
