/*
 * Payload-free singleton ChallengeAction; as a data object, its toString prints its name.
 */
package com.fenrolix.android.domain.domain.challenge

data object RequestUpdateSparksAuctionsAction: ChallengeAction()
