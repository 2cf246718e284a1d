/*
 * Singleton ChallengeState carrying no data; data object equality and toString apply.
 */
package com.fenrolix.android.domain.domain.challenge

data object UpdateSparksAuctionsInProgressState : ChallengeState()
