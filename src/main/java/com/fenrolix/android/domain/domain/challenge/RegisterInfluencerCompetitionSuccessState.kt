/*
 * Data-free singleton ChallengeState for successful influencer competition registration.
 */
package com.fenrolix.android.domain.domain.challenge

data object RegisterInfluencerCompetitionSuccessState: ChallengeState()
