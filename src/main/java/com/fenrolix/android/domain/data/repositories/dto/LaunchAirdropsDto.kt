package com.fenrolix.android.domain.data.repositories.dto

/**
 * Every field is nullable, so a missing value arrives as null, and callers must default or reject
 * each one before use.
 */
data class LaunchAirdropsDto(
    val events: List<AirdropDto>?,
) {
    /**
     * Times and reward amounts stay raw strings here; whoever maps this DTO does any parsing.
     */
    data class AirdropDto(
        val claims: List<ClaimDto>?,
        val isSpecialClaimed: Boolean?,
        val displayName: String?,
        val displayShortName: String?,
        val eventEndTime: String?,
        val eventStartTime: String?,
        val externalStatus: String?,
        val listingTime: String?,
        val position: PositionDto?,
        val symbol: String?,
        val iconUrl: String?,
        val minRewardAmount: String?,
        val maxRewardAmount: String?,
        val reqBalanceInUsdt: String?,
        val specialChipUsdtThreshold: String?,
        val showMoreLink: String?,
    ) {
        data class ClaimDto(
                val claimEndTime: String?,
                val claimStartTime: String?,
                val claimed: Boolean?,
                val period: Int?,
        )

        data class PositionDto(
                val id: String?,
                val leverage: Int?,
                val margin: String?,
                val side: String?,
                val status: String?,
        )
    }

}
