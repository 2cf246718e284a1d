/*
 * Raw flash airdrop event fields as received. Amounts and timestamps stay strings until
 * FlashAirdropDTO.toVO parses them.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class FlashAirdropResponseDTO(
    val currency: String?,
    val endAt: String?,
    val id: Long?,
    val rewardAmount: String?,
    val startAt: String?,
    val status: String?,
    val tradeVolume: String?,
    val tradeVolumeCondition: String?,
    val depositAmount: String?,
    val depositAmountCondition: String?,
)
