/*
 * Holds one launch pool's display data as an immutable value and derives view state from it.
 * Remaining time, the staked flag and the shown multiplier list are computed lazily on first read
 * and then cached for the life of the instance. The multipliers stay private and are reached only
 * by lookup by type or through the display list. The companion's empty instance acts as a sentinel
 * that isEmpty compares against.
 */
package com.fenrolix.android.entities.addStake

import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration

data class LaunchPoolItemVO(
    val id: Long,
    val currencyImgUrl: String,
    val launchpoolStakeCurrencyType: LaunchPoolStakeType,
    val stakingCurrency: String,
    val stakingCurrencyPrecision: Int,
    val rewardCurrency: String,
    val rewardCurrencyPrecision: Int,
    val status: LaunchPoolStatusType,
    val totalReward: PrexNumber,
    val startAt: Instant,
    val endAt: Instant,
    val displayStartAt: Instant,
    val estimatedApr: PrexNumber,
    val totalStaked: PrexNumber,
    val stakedAmount: PrexNumber,
    val estimatedReward: PrexNumber,
    val estimatedDailyReward: PrexNumber,
    val minStakableAmount: PrexNumber,
    val maxStakableAmount: PrexNumber,
    val tradingVolume: PrexNumber,
    val multipliedBy: Int?,
    val vipMultiplier: Int,
    private val multipliers: List<MultiplierItemVO>,
    val isStakable: Boolean,
    val isUnstakable: Boolean,
    val multiplierTooltipOverride: String?,
    val volumeTitleOverride: String?,
    val volumeCurrencyOverride: String?,
    val convertButtonTextOverride: String?,
    val autoConversionOn: Boolean,
    val autoConversionTooltip: ToolTipVO,
    val conversionTooltip: ToolTipVO,
    val autoConversionSupported: Boolean,
    val maximalAchievableApr: PrexNumber,
    val firstDepositBannerType: FirstDepositBannerType,
    val availableStakeHedge: Boolean,
    val showAutoConvertActive: Boolean = false,
) {
    /**
     * Because this is lazy, the clock is read once, on first access, so the value does not count
     * down on later reads. For example, an ONGOING pool ending 90 seconds after that read yields
     * 90 seconds, and one whose end has already passed is clamped to zero.
     */
    val remainingTime: Duration by lazy {
        when (status) {
            LaunchPoolStatusType.UPCOMING -> (startAt - Clock.System.now()).coerceAtLeast(Duration.ZERO)
            LaunchPoolStatusType.ONGOING -> (endAt - Clock.System.now()).coerceAtLeast(Duration.ZERO)
            LaunchPoolStatusType.FINISHED -> Duration.ZERO
            else -> Duration.ZERO
        }
    }

    /**
     * Returns the first multiplier of the given type, or MultiplierItemVO.empty when none matches,
     * so callers never get null.
     */
    fun findMultiplier(type: MultiplierItemVO.MultiplierType): MultiplierItemVO {
        return multipliers.find { it.type == type } ?: MultiplierItemVO.empty
    }

    /**
     * Uses data-class equality over every constructor property, including the private multipliers
     * and showAutoConvertActive, but not the lazy properties.
     */
    fun isEmpty(): Boolean = this == empty

    /**
     * The comparison is strict, so a staked amount of exactly zero counts as not staked.
     */
    val isStaked: Boolean by lazy {
        stakedAmount > PrexNumber.ZERO
    }

    // Prepends the default multiplier when the list has none.
    val displayMultipliers: List<MultiplierItemVO> by lazy {
        // When the list is [A, B] with no default entry, this yields [defaultType, A, B]. A list
        // that already holds a default entry is returned unchanged.
        if (multipliers.find { it.type == MultiplierItemVO.MultiplierType.MULTIPLIER_TYPE_DEFAULT } == null) {
            mutableListOf(MultiplierItemVO.defaultType).apply {
                addAll(multipliers)
            }
        } else {
            multipliers
        }
    }

    /**
     * This is true only for a Spark stake type whose status is upcoming or ongoing.
     */
    fun isActivatedSparkLaunchpoolExist() = launchpoolStakeCurrencyType.isSpark && (status.isUpcoming || status.isOngoing)

    companion object {
        // The UNKNOWN status makes remainingTime zero for this sentinel. Every amount is zero, so
        // isStaked is false.
        val empty = LaunchPoolItemVO(
            id = 0L,
            currencyImgUrl = "",
            launchpoolStakeCurrencyType = LaunchPoolStakeType.CryptoCurrency,
            stakingCurrency = "",
            stakingCurrencyPrecision = 0,
            rewardCurrency = "",
            rewardCurrencyPrecision = 0,
            status = LaunchPoolStatusType.UNKNOWN,
            totalReward = PrexNumber.ZERO,
            startAt = Instant.DISTANT_PAST,
            endAt = Instant.DISTANT_PAST,
            displayStartAt = Instant.DISTANT_FUTURE,
            estimatedApr = PrexNumber.ZERO,
            totalStaked = PrexNumber.ZERO,
            stakedAmount = PrexNumber.ZERO,
            estimatedReward = PrexNumber.ZERO,
            estimatedDailyReward = PrexNumber.ZERO,
            minStakableAmount = PrexNumber.ZERO,
            maxStakableAmount = PrexNumber.ZERO,
            tradingVolume = PrexNumber.ZERO,
            multipliedBy = null,
            vipMultiplier = 1,
            multipliers = listOf(),
            isStakable = false,
            isUnstakable = false,
            multiplierTooltipOverride = null,
            volumeTitleOverride = null,
            volumeCurrencyOverride = null,
            convertButtonTextOverride = null,
            autoConversionOn = false,
            autoConversionTooltip = ToolTipVO.empty,
            conversionTooltip = ToolTipVO.empty,
            autoConversionSupported = false,
            maximalAchievableApr = PrexNumber.ZERO,
            firstDepositBannerType = FirstDepositBannerType.UNKNOWN,
            availableStakeHedge = false
        )
    }
}
