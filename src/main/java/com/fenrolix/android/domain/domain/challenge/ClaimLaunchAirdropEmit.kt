/*
 * Claims a launch airdrop via the repository, then emits a success action with a freshly fetched
 * airdrop list and the success callback.
 */
package com.fenrolix.android.domain.domain.challenge

import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.core.data.config.dto.LaunchAirdropClaimRequestDTO
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Action>.emitClaimLaunchAirdrop(
    clamLaunchAirdropAction: ClaimLaunchAirdropAction,
    challengeActionProcessor: ChallengeActionProcessor,
) {
    val challengeRepository = challengeActionProcessor.challengeRepository
    challengeRepository.claimLaunchAirdrop(
        tokenId = clamLaunchAirdropAction.symbol,
        dto = LaunchAirdropClaimRequestDTO(isSpecial = clamLaunchAirdropAction.isSpecial)
    )
    // Runs after the claim returns, so the fetched list reflects it; if the claim throws, nothing
    // is emitted.
    emit(
        ClaimLaunchAirdropSuccessAction(
            challengeRepository.getLaunchAirdrops(),
            clamLaunchAirdropAction.onClaimSuccess
        )
    )
}
