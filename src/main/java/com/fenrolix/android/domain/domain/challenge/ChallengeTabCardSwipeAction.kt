/*
 * Internal challenge action holding challengeListSize; ChallengeReducer leaves state unchanged.
 */
package com.fenrolix.android.domain.domain.challenge

internal data class ChallengeTabCardSwipeAction(
    val challengeListSize: Int
) : ChallengeAction()
