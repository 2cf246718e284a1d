/*
 * Holds a lottery's icon and its long and short display names.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.pending

data class LotteryRO(
    val icon: String,
    val displayName: String,
    val displayShortName: String,
)
