/*
 * Singleton ChallengeAction carrying no data, so each use refers to one instance.
 */
package com.fenrolix.android.domain.domain.challenge

data object UpdateSparksAuctionsInProgressAction : ChallengeAction()
