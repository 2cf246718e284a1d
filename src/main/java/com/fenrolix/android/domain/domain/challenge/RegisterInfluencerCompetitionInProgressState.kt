/*
 * Data-free singleton ChallengeState marking influencer competition registration as under way.
 */
package com.fenrolix.android.domain.domain.challenge

data object RegisterInfluencerCompetitionInProgressState: ChallengeState()
