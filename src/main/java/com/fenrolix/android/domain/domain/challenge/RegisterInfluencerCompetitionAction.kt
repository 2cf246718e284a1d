/*
 * Challenge action pairing an invitation code with a competition URL for influencer competition
 * registration.
 */
package com.fenrolix.android.domain.domain.challenge

data class RegisterInfluencerCompetitionAction(
    val invitationCode: String,
    val competitionUrl: String,
): ChallengeAction()
