/*
 * Read-only display model for one launch pool on the stake overview screen, mixing preformatted
 * text with raw numbers, status and flags. Its lazy properties turn these inputs into visibility
 * and click decisions and APR labels. Most of those decisions depend on whether the status is
 * FINISHED, and two of them also exclude a staking currency of "USDT". A shared `empty` instance,
 * with NaN numbers, blank text and UNKNOWN status, serves as a placeholder that `isEmpty` detects.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.android.entities.addStake.LaunchPoolStatusType
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlin.time.Duration

/**
 * Being a data class, equality covers every constructor value, including the private base APR. The
 * lazily derived properties in the body are not part of equality.
 */
data class LaunchPoolItemRO(
    val vipAPRPercentNumber: PrexNumber,
    val launchPoolId: Long,
    val launchPoolStakeType: LaunchPoolStakeType,
    val earnProgramApr: PrexNumber,
    val currencyImgUrl: String,
    val stakingCurrency: String,
    val rewardCurrency: String,
    val totalRewardsAmountText: String,
    val stakingPeriod: String,
    val status: LaunchPoolStatusType,
    val remainingTime: Duration,
    val estimatedApr: String,
    val estimatedDailyReward: String,
    val totalStakedAmount: String,
    val youStakedAmount: String,
    val multipliedByText: String,
    val yourTradingVolumeAmount: String,
    val firstDepositMultiplierBanner: LaunchPoolFirstDepositMultiplierBannerRO,
    val multipliers: List<LaunchPoolMultiplierItemRO>,
    val vipMultiplierText: String,
    val yourTotalRewardAmountText: String,
    val isStakable: Boolean,
    val isUnstakable: Boolean = false,
    val isBeforeStaking: Boolean,
    val minStakableAmount: PrexNumber,
    val maxStakableAmount: PrexNumber,
    val isAbuser: Boolean,
    val multiplierTooltipBodyContents: String,
    val volumeTitle: String,
    val volumeCurrency: String,
    val convertButtonTextOverride: String,
    val autoConversionOn: Boolean,
    val isHistoryAccessible: Boolean,
    private val flipsterEarnBaseApr: PrexNumber,
    val maximalAchievableApr: PrexNumber,
    val autoConversionTooltip: ToolTipRO,
    val conversionTooltip: ToolTipRO,
    val autoConversionSupported: Boolean,
    val isStaked: Boolean,
    val availableStakeHedge: Boolean,
    val showAutoConvertActiveSheet: Boolean,
) {
    // Evaluated once at construction, not lazily. FINISHED and UNKNOWN both hide the
    // remaining-time text.
    val showRemainingTimeText = status == LaunchPoolStatusType.ONGOING ||
        status == LaunchPoolStatusType.UPCOMING

    // The finished check shared by the redeem, stake, manual-convert, auto-convert and
    // hedge-banner flags below.
    private val isPoolFinished by lazy { status == LaunchPoolStatusType.FINISHED }

    // True for every status except FINISHED, so the UNKNOWN placeholder also shows redeem.
    val showRedeemButton by lazy {
        val showRedeem = !isPoolFinished
        showRedeem
    }

    val isStakeButtonClickable by lazy {
        isStakable && !isPoolFinished
    }

    // Example: staked, FINISHED, auto-conversion off, not a Spark pool and currency "BTC" gives
    // true. Changing the currency to "USDT" or turning auto-conversion on gives false.
    val showManualConvertButton by lazy {
        isStaked && isPoolFinished && !autoConversionOn && !launchPoolStakeType.isSpark && stakingCurrency != "USDT"
    }

    // NaN becomes "VIPs get -". Unlike the two APR labels below, a zero value is still formatted
    // as a percentage.
    val vipAPRText by lazy {
        val apr = if (vipAPRPercentNumber.isNan) "-" else vipAPRPercentNumber.toPercentString()
        "VIPs get $apr"
    }

    // Both NaN and zero render as "-", so a zero base APR is never shown as a percentage.
    val flipsterBaseAPRText by lazy {
        if (flipsterEarnBaseApr.isNan || flipsterEarnBaseApr.isZero) "-" else flipsterEarnBaseApr.toPercentString()
    }

    val maximalAchievableAprText by lazy {
        if (maximalAchievableApr.isNan || maximalAchievableApr.isZero) "-" else maximalAchievableApr.toPercentString()
    }

    // Hidden for abusers, unsupported pools, finished pools and "USDT" staking.
    val showAutoConvertSection by lazy {
        !isAbuser && autoConversionSupported && !isPoolFinished && stakingCurrency != "USDT"
    }

    // Only a staked position in a pool that has not finished shows the hedge banner.
    val showStakeHedgeBanner by lazy {
        availableStakeHedge && isStaked && !isPoolFinished
    }

    companion object {
        /**
         * NaN amounts and blank strings mark values that have not been loaded yet.
         */
        val empty = LaunchPoolItemRO(
            vipAPRPercentNumber = PrexNumber.NAN,
            launchPoolId = 0L,
            launchPoolStakeType = LaunchPoolStakeType.CryptoCurrency,
            earnProgramApr = PrexNumber.NAN,
            currencyImgUrl = "",
            stakingCurrency = "",
            rewardCurrency = "",
            totalRewardsAmountText = "",
            stakingPeriod = "",
            status = LaunchPoolStatusType.UNKNOWN,
            remainingTime = Duration.ZERO,
            estimatedApr = "",
            estimatedDailyReward = "",
            totalStakedAmount = "",
            youStakedAmount = "",
            multipliedByText = "",
            yourTradingVolumeAmount = "",
            firstDepositMultiplierBanner = LaunchPoolFirstDepositMultiplierBannerRO.empty,
            multipliers = emptyList(),
            vipMultiplierText = "",
            yourTotalRewardAmountText = "",
            isStakable = false,
            isBeforeStaking = false,
            minStakableAmount = PrexNumber.NAN,
            maxStakableAmount = PrexNumber.NAN,
            isAbuser = false,
            multiplierTooltipBodyContents = "",
            volumeTitle = "",
            volumeCurrency = "",
            convertButtonTextOverride = "",
            autoConversionOn = false,
            isHistoryAccessible = false,
            flipsterEarnBaseApr = PrexNumber.NAN,
            maximalAchievableApr = PrexNumber.NAN,
            autoConversionTooltip = ToolTipRO(),
            conversionTooltip = ToolTipRO(),
            autoConversionSupported = false,
            isStaked = false,
            availableStakeHedge = false,
            showAutoConvertActiveSheet = false,
        )
    }

    // Compares against `empty` using data-class equality, so a copy that changes any single field,
    // for example launchPoolId = 1, no longer counts as empty.
    val isEmpty: Boolean
        get() = this == empty
}
