/*
 * Challenge state holding a no-argument callback for the KYC-not-qualified case; data class
 * equality compares the lambda by reference.
 */
package com.fenrolix.android.domain.domain.challenge

data class LaunchAirdropShowKycLevelNotQualifiedState(
    val onKycLevelNotQualified: () -> Unit,
): ChallengeState()
