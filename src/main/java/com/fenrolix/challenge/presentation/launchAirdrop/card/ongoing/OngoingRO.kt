/*
 * Display data for an airdrop card in its ongoing state: regular claims with their button, and a
 * separate special claim with its own button, chip message and claimable sheet.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimItemRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimsRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.LaunchAirdropRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.StatusRO

/**
 * statusRO is the only field overriding LaunchAirdropRO; the rest belong to this state.
 */
data class OngoingRO(
    override val statusRO: StatusRO,
    val displayShortName: String,
    val subtitleRO: SubtitleRO,
    val claimsRO: ClaimsRO,
    val claimButtonRO: ClaimButtonRO,
    val specialClaimRO: ClaimItemRO,
    val specialClaimButtonRO: ClaimButtonRO,
    val specialChipMessageRO: SpecialChipMessageRO,
    val specialClaimableSheetRO: SpecialChipClaimableSheetRO,
) : LaunchAirdropRO
