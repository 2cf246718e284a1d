/*
 * ChallengeState holding only a Throwable, which equals and hashCode include.
 */
package com.fenrolix.android.domain.domain.challenge

data class UpdateChallengeTabInfoFailedState(
    val error: Throwable
) : ChallengeState()
