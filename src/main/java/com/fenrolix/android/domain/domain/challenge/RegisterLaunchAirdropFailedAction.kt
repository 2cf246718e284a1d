/*
 * Challenge action carrying the Throwable from a failed launch airdrop registration.
 */
package com.fenrolix.android.domain.domain.challenge

data class RegisterLaunchAirdropFailedAction(
    val error: Throwable,
): ChallengeAction()
