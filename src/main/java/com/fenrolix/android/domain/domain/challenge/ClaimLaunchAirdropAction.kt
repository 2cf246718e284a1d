/*
 * Action that claims airdrops for one symbol. The caller supplies three callbacks, and
 * onClaimFailure receives a Throwable.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.entities.challenge.LaunchAirdropsVO

data class ClaimLaunchAirdropAction(
    val symbol: String,
    val launchAirdrops: List<LaunchAirdropsVO.LaunchAirdropVO>,
    val isSpecial:Boolean,
    val onClaimInProgress: () -> Unit,
    val onClaimSuccess: () -> Unit,
    val onClaimFailure: (Throwable) -> Unit,
) :ChallengeAction()
