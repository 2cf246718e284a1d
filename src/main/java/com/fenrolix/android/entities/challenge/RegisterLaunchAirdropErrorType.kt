/*
 * Lists launch airdrop registration failures, each mapped to the error key string it exposes
 * through PrexErrorType.
 */
package com.fenrolix.android.entities.challenge

import com.fenrolix.android.entities.common.error.PrexErrorType

enum class RegisterLaunchAirdropErrorType(override val error: String) : PrexErrorType {
    /**
     * All keys share the api.launchAirdrop prefix and differ only in the final segment.
     */
    LaunchAirdropNotFound("api.launchAirdrop.notFound"),
    LaunchAirdropAlreadyRegistered("api.launchAirdrop.alreadyRegistered"),
    LaunchAirdropReachedMaxParticipants("api.launchAirdrop.reachedMaxParticipants"),
    LaunchAirdropNotStarted("api.launchAirdrop.notStarted"),
    LaunchAirdropEnded("api.launchAirdrop.ended"),
    LaunchAirdropIneligible("api.launchAirdrop.ineligible"),
}
