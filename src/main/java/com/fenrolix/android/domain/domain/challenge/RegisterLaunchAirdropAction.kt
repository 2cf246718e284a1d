/*
 * Challenge action to register the user with this numeric ID for the launch airdrop of a symbol.
 */
package com.fenrolix.android.domain.domain.challenge

data class RegisterLaunchAirdropAction(
    val symbol: String,
    val userId: Long,
): ChallengeAction()
