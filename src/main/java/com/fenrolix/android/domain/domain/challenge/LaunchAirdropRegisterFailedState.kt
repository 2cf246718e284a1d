/*
 * Challenge state that holds the Throwable reported when launch airdrop registration fails.
 */
package com.fenrolix.android.domain.domain.challenge

data class LaunchAirdropRegisterFailedState(
    val error: Throwable,
): ChallengeState()
