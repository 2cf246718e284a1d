/*
 * Data-free singleton ChallengeAction reporting successful influencer competition registration.
 */
package com.fenrolix.android.domain.domain.challenge

data object RegisterInfluencerCompetitionSuccessAction: ChallengeAction()
