/*
 * Challenge action for failed influencer competition registration, carrying the competition URL
 * and an error type that may be null.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.ChallengeErrorType

data class RegisterInfluencerCompetitionFailureAction(
    val competitionUrl: String,
    val errorType: ChallengeErrorType?,
): ChallengeAction()
