/*
 * Carries one special chip's claim flags, required and current balance texts, and index.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

data class SpecialChipMessageRO(
    val isClaimed: Boolean?,
    val enableClaim: Boolean,
    val reqBalance: String,
    val currentBalance: String,
    val specialChipIndex: Int,
)
