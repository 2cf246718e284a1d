/*
 * Action that reports a failed claim. Unlike ClaimLaunchAirdropAction, its callback takes no
 * arguments.
 */
package com.fenrolix.android.domain.domain.challenge

data class ClaimLaunchAirdropFailedAction(
    val onClaimFailure: () -> Unit,
) : ChallengeAction()
