/*
 * Immutable state for one page of the airdrop pager; the card content is nullable, so a page can
 * carry only its status and timing.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.pager

import com.fenrolix.challenge.presentation.launchAirdrop.card.DisplayStatus
import com.fenrolix.challenge.presentation.launchAirdrop.card.LaunchAirdropRO
import kotlinx.datetime.Instant

data class PagerItemRO (
    val status: DisplayStatus,
    val firstClaimStartTime: Instant,
    val hasNextClaim: Boolean,
    val contentRO: LaunchAirdropRO?
)
