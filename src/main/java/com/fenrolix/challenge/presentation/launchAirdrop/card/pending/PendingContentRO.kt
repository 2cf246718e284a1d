/*
 * Holds what a pending airdrop card shows and derives its chip counts from the regular claims plus
 * the optional special claim.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.pending

import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimItemRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimStatus
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimsRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.LaunchAirdropRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.StatusRO
import kotlinx.datetime.Instant

data class PendingContentRO(
    override val statusRO: StatusRO,
    val displayShortName: String,
    val listingTime: Instant,
    val lotteryRO: LotteryRO,
    val claimsRO: ClaimsRO,
    val specialClaimRO: ClaimItemRO?,
    val reqBalanceInUsdt: String,
    val completionSheetRO: CompletionSheetRO,
    val maxRewardAmount: String
) : LaunchAirdropRO {
    /**
     * The special claim adds one chip only when it is present: three items plus a special claim
     * give 4, and three items alone give 3.
     */
    val totalChipCount: Int = claimsRO.items.size + if (specialClaimRO != null) 1 else 0
    /**
     * A null special claim is never equal to Collected, so it adds 0; two collected items plus a
     * collected special claim give 3.
     */
    val collectedChipCount: Int = claimsRO.items.count { it.status == ClaimStatus.Collected }
        .plus(if (specialClaimRO?.status == ClaimStatus.Collected) 1 else 0)
}
