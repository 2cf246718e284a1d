/*
 * Immutable claim-button data: a symbol, a short name, the first claim start time, and a balance
 * requirement.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

import kotlinx.datetime.Instant

data class ClaimButtonRO(
    val symbol: String,
    val displayShortName: String,
    val firstClaimStartTime: Instant,
    val reqBalanceFilled: Boolean,
    val reqBalance: String,
)
