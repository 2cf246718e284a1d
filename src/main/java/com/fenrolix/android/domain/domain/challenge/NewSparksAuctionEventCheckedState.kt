/*
 * Data-free singleton ChallengeState signalling that the new sparks auction event was checked.
 */
package com.fenrolix.android.domain.domain.challenge

data object NewSparksAuctionEventCheckedState: ChallengeState()
