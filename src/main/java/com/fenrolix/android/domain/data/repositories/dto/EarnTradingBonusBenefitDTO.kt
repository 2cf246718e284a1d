/*
 * Holds a volume condition and balance-limit tiers; every field is nullable, and amounts are kept
 * as strings.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class EarnTradingBonusBenefitDTO (
    val tradingVolume: String?,
    val tradingVolumeCondition: String?,
    val tradingVolumeIntervalDays: Int?,
    val balanceLimitTiers: List<BalanceLimitTierDTO>?,
) {
    /**
     * Each tier pairs a minimum trade volume with a balance cap.
     */
    data class BalanceLimitTierDTO(
        val tradeVolumeMin: String?,
        val balanceCap: String?,
    )
}
