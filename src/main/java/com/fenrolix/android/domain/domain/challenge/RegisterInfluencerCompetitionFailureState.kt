/*
 * Challenge state with the same two fields as RegisterInfluencerCompetitionFailureAction: the
 * competition URL and a nullable ChallengeErrorType.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.ChallengeErrorType

data class RegisterInfluencerCompetitionFailureState(
    val competitionUrl: String,
    val errorType: ChallengeErrorType?,
): ChallengeState()
