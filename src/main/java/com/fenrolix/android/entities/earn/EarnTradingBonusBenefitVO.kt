/*
 * Models a trading bonus as a current trading volume plus balance tiers, each unlocked by a
 * required volume. The methods treat the first tier as the minimum target and walk the tiers in
 * list order, so they rely on tiers sorted by ascending required volume. Shared empty instances
 * serve as placeholders and are detected by equality.
 */
package com.fenrolix.android.entities.earn

import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class EarnTradingBonusBenefitVO(
    val tradingVolume: PrexNumber,
    val tradingVolumeCondition: PrexNumber,
    val tradingVolumeIntervalDays: Int,
    val tradingBalanceTier: List<BalanceTierVO>,
) {
    data class BalanceTierVO(
        val requiredTradingVolume: PrexNumber,
        val balanceThreshold: PrexNumber,
    ) {
        /**
         * Uses equality, so a real tier whose values are both zero also reports empty.
         */
        val isEmpty: Boolean get() = this == empty

        companion object {
            val empty = BalanceTierVO(
                requiredTradingVolume = PrexNumber.ZERO,
                balanceThreshold = PrexNumber.ZERO,
            )
        }
    }

    val isEmpty: Boolean get() = this == empty

    fun achievementMinimumRequiredTradingVolumeRate(): Float {
        val minimumTradingRequiredTier = tradingBalanceTier.getOrNull(0) ?: BalanceTierVO.empty
        return (tradingVolume / minimumTradingRequiredTier.requiredTradingVolume).toFloat()
    }

    fun remainingMinimumRequiredTradingVolume(): PrexNumber {
        val minimumTradingRequiredTier = tradingBalanceTier.getOrNull(0) ?: BalanceTierVO.empty

        // Clamped at zero once the volume passes the target: a requirement of 100 with volume 150
        // gives 0, not -50.
        return (minimumTradingRequiredTier.requiredTradingVolume - tradingVolume).coerceAtLeast(
            PrexNumber.ZERO,
        )
    }

    fun isCurrentTradingVolumeReachedMinimumTierCondition(): Boolean {
        // Checks every tier, not only the first; with no tiers it returns false.
        return tradingBalanceTier.any { tradingVolume >= it.requiredTradingVolume }
    }

    fun getCurrentTradingVolumeTier(): BalanceTierVO {
        var currentTradingVolumeTier = BalanceTierVO.empty

        // Stops at the first tier the volume misses and keeps the last tier it met: tiers 100, 500
        // and 1000 with volume 600 give the 500 tier, and volume below 100 gives the empty tier.
        for (tier in tradingBalanceTier) {
            if (tradingVolume < tier.requiredTradingVolume) {
                break
            }

            currentTradingVolumeTier = tier
        }

        return currentTradingVolumeTier
    }

    companion object {
        val empty = EarnTradingBonusBenefitVO(
            tradingVolume = PrexNumber.ZERO,
            tradingVolumeCondition = PrexNumber.ZERO,
            tradingVolumeIntervalDays = 0,
            tradingBalanceTier = emptyList(),
        )
    }
}
