/*
 * Error cases for claiming a launch airdrop, each carrying the error key it exposes through
 * PrexErrorType; every key shares the api.launchAirdrop prefix.
 */
package com.fenrolix.android.entities.challenge

import com.fenrolix.android.entities.common.error.PrexErrorType

enum class ClaimLaunchAirdropErrorType(override val error: String): PrexErrorType {
    LaunchAirdropNotFound("api.launchAirdrop.notFound"),
    LaunchAirdropNotRegistered("api.launchAirdrop.notRegistered"),
    LaunchAirdropAlreadyClaimed("api.launchAirdrop.alreadyClaimed"),
    LaunchAirdropNotStarted("api.launchAirdrop.notStarted"),
    LaunchAirdropEnded("api.launchAirdrop.ended")
}
