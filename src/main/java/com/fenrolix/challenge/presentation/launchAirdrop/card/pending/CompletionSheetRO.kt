/*
 * Derives values for the completion sheet from the claims, the special claim and a private
 * visibility flag.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.pending

import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimItemRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimStatus
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimsRO

data class CompletionSheetRO(
    val displayShortName: String,
    val claims: ClaimsRO,
    val specialClaimRO: ClaimItemRO,
    val maxRewardAmount: String,
    private val show: Boolean,
) {
    /**
     * The +1 counts specialClaimRO whatever its status.
     */
    val totalChipCount = claims.items.size + 1
    val claimItems = claims.items.filter { it.status == ClaimStatus.Collected }
    val specialClaimItem =
        if (specialClaimRO.status == ClaimStatus.Collected) specialClaimRO else null
    /**
     * Counts collected items only. Two collected claims plus a collected special claim give 3.
     */
    val itemSize = claimItems.size + (if (specialClaimItem != null) 1 else 0)
    val isVisible = show && displayShortName.isNotEmpty()
}
