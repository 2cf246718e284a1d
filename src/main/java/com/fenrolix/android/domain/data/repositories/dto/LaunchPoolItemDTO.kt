/*
 * Holds the nullable form of one launch pool entry and converts it into the non-null
 * LaunchPoolItemVO. Data moves one way: LaunchPoolItemDTO carries the nullable fields, and toVO
 * fills every gap with a default. Nested multiplier and tooltip items are converted through their
 * own toVO. No state is kept between calls, and each call builds a new value object from the
 * current fields.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.addStake.FirstDepositBannerType
import com.fenrolix.android.entities.addStake.LaunchPoolItemVO
import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.android.entities.addStake.LaunchPoolStatusType
import com.fenrolix.android.entities.addStake.ToolTipVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import kotlinx.datetime.Instant

/**
 * Every property is nullable, so a partly filled payload still builds an instance, and toVO picks
 * all the defaults. isSparkLaunchpool is compared to true, so null and false both give
 * CryptoCurrency. The status lookup compares enum names exactly and is case-sensitive.
 * valueOf("UNKNOWN") throws IllegalArgumentException unless LaunchPoolStatusType declares that
 * constant. estimatedApr, estimatedReward and tradingVolume call toPrexNumber with no fallback
 * argument. maximumUsdtApr feeds maximalAchievableApr and showHedge feeds availableStakeHedge. The
 * four override strings pass through unchanged, null included.
 */
data class LaunchPoolItemDTO(
    val id: Long?,
    val stakingCurrency: String?,
    val rewardCurrency: String?,
    val isSparkLaunchpool: Boolean?,
    val status: String?,
    val totalReward: String?,
    val startAt: String?,
    val endAt: String?,
    val displayStartAt: String?,
    val estimatedApr: String?,
    val totalStaked: String?,
    val stakedAmount: String?,
    val estimatedReward: String?,
    val estimatedDailyReward: String?,
    val minStakableAmount: String?,
    val maxStakableAmount: String?,
    val tradingVolume: String?,
    val multipliedBy: Int?,
    val vipMultiplier: Int?,
    val multipliers: List<MultiplierItemDTO>?,
    val firstDepositorBannerStatus: String?,
    val isStakable: Boolean?,
    val isUnstakable: Boolean?,
    val multiplierTooltipOverride: String?,
    val volumeTitleOverride: String?,
    val volumeCurrencyOverride: String?,
    val convertButtonTextOverride: String?,
    val autoConversionOn: Boolean?,
    val autoConversionTooltip: ToolTipDTO?,
    val conversionTooltip: ToolTipDTO?,
    val autoConversionSupported: Boolean?,
    val maximumUsdtApr: String?,
    val showHedge: Boolean?,
) {
    /**
     * A status string outside LaunchPoolStatusType, or a null status, maps to the "UNKNOWN"
     * constant. Missing timestamps become DISTANT_PAST, so they sort before any real instant.
     * Absent flags read as false and absent lists as empty. title and both decimals are always
     * empty or zero here. multipliedBy stays nullable, while vipMultiplier falls back to 0. The
     * banner status matches only the three full strings. Null or any other text maps to UNKNOWN.
     */
    fun toVO() = LaunchPoolItemVO(
        id = id ?: 0L,
        currencyImgUrl = "",
        stakingCurrency = stakingCurrency.orEmpty(),
        stakingCurrencyPrecision = 0,
        rewardCurrency = rewardCurrency.orEmpty(),
        rewardCurrencyPrecision = 0,
        launchpoolStakeCurrencyType = if (isSparkLaunchpool == true) LaunchPoolStakeType.Spark else LaunchPoolStakeType.CryptoCurrency,
        status = LaunchPoolStatusType.values().firstOrNull { it.name == status } ?: LaunchPoolStatusType.valueOf("UNKNOWN"),
        totalReward = totalReward.toPrexNumber(PrexNumber.ZERO),
        startAt = startAt?.toInstantFromNano() ?: Instant.DISTANT_PAST,
        endAt = endAt?.toInstantFromNano() ?: Instant.DISTANT_PAST,
        displayStartAt = displayStartAt?.toInstantFromNano() ?: Instant.DISTANT_PAST,
        estimatedApr = estimatedApr.toPrexNumber(),
        totalStaked = totalStaked.toPrexNumber(PrexNumber.ZERO),
        stakedAmount = stakedAmount.toPrexNumber(PrexNumber.ZERO),
        estimatedReward = estimatedReward.toPrexNumber(),
        estimatedDailyReward = estimatedDailyReward?.toPrexNumber() ?: PrexNumber.ZERO,
        minStakableAmount = minStakableAmount.toPrexNumber(PrexNumber.ZERO),
        maxStakableAmount = maxStakableAmount.toPrexNumber(PrexNumber.ZERO),
        tradingVolume = tradingVolume.toPrexNumber(),
        multipliedBy = multipliedBy,
        vipMultiplier = vipMultiplier ?: 0,
        multipliers = multipliers?.map { it.toVO() } ?: emptyList(),
        isStakable = isStakable == true,
        isUnstakable = isUnstakable == true,
        multiplierTooltipOverride = multiplierTooltipOverride,
        volumeTitleOverride = volumeTitleOverride,
        volumeCurrencyOverride = volumeCurrencyOverride,
        convertButtonTextOverride = convertButtonTextOverride,
        autoConversionOn = autoConversionOn == true,
        autoConversionTooltip = autoConversionTooltip?.toVO() ?: ToolTipVO.empty,
        conversionTooltip = conversionTooltip?.toVO() ?: ToolTipVO.empty,
        autoConversionSupported = autoConversionSupported.orFalse(),
        maximalAchievableApr = maximumUsdtApr.toPrexNumber(PrexNumber.ZERO),
        firstDepositBannerType = when (firstDepositorBannerStatus) {
            "FIRST_DEPOSITOR_BANNER_STATUS_FIRST_DEPOSITED_BANNER" -> FirstDepositBannerType.FIRST_DEPOSITED
            "FIRST_DEPOSITOR_BANNER_STATUS_NOT_DEPOSITED_BANNER" -> FirstDepositBannerType.NO_DEPOSIT
            "FIRST_DEPOSITOR_BANNER_STATUS_NO_BANNER" -> FirstDepositBannerType.NONE
            else -> FirstDepositBannerType.UNKNOWN
        },
        availableStakeHedge = showHedge.orFalse(),
    )
}
