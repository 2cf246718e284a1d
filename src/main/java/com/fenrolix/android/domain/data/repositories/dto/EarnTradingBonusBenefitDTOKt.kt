/*
 * Maps a trading-bonus benefit DTO and its balance-limit tiers into view objects. Missing numbers
 * become PrexNumber.ZERO or 0, and a missing tier list becomes an empty list.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.earn.EarnTradingBonusBenefitVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

internal fun EarnTradingBonusBenefitDTO.toVO(): EarnTradingBonusBenefitVO {
    // Tiers are converted before sorting, so a tier with a null tradeVolumeMin sorts as ZERO. The
    // result runs in ascending order of requiredTradingVolume.
    return EarnTradingBonusBenefitVO(
        tradingVolume = this.tradingVolume?.toPrexNumber() ?: PrexNumber.ZERO,
        tradingVolumeCondition = this.tradingVolumeCondition?.toPrexNumber() ?: PrexNumber.ZERO,
        tradingVolumeIntervalDays = this.tradingVolumeIntervalDays?.toInt() ?: 0,
        tradingBalanceTier = this.balanceLimitTiers?.asSequence()?.map { it.toVO() }
            ?.sortedBy { it.requiredTradingVolume }?.toList() ?: emptyList(),
    )
}

/**
 * tradeVolumeMin becomes requiredTradingVolume and balanceCap becomes balanceThreshold, each
 * defaulting to ZERO when null.
 */
internal fun EarnTradingBonusBenefitDTO.BalanceLimitTierDTO.toVO(): EarnTradingBonusBenefitVO.BalanceTierVO {
    return EarnTradingBonusBenefitVO.BalanceTierVO(
        requiredTradingVolume = this.tradeVolumeMin?.toPrexNumber() ?: PrexNumber.ZERO,
        balanceThreshold = this.balanceCap?.toPrexNumber() ?: PrexNumber.ZERO,
    )
}
