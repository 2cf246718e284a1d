/*
 * Builds the render object for the stake tab overview from an EarnVO, showing a placeholder until
 * both the earn data and the launch pool data have loaded. The Factory companion supplies its base
 * factory with three hooks: the placeholder test, the shared placeholder instance and the full
 * build. The full build maps each pool of stakeOverviewVO into a LaunchPoolItemRO, turning
 * amounts, APRs, periods and multipliers into display strings, with "-" where a value is NaN or
 * zero. Private helpers format the staking period, pick the first-deposit banner and copy tooltip
 * VOs into their RO form.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import com.fenrolix.android.entities.addStake.FirstDepositBannerType
import com.fenrolix.android.entities.addStake.LaunchPoolItemVO
import com.fenrolix.android.entities.addStake.MultiplierItemVO
import com.fenrolix.android.entities.addStake.ToolTipVO
import com.fenrolix.android.entities.common.utils.toAbsPnlPercentString
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.earn.EarnVO
import com.fenrolix.android.entities.earn.stakeOverview.StakeHedgeNudgeRequest
import com.fenrolix.android.kotlinUtils.datetime.getFormattedDateTime
import com.fenrolix.android.kotlinUtils.datetime.getZonedDateTime
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen
import com.fenrolix.core.base.BasePlaceHolderRO
import java.math.RoundingMode
import java.time.ZoneId
import kotlinx.datetime.Instant

/**
 * pools defaults to an empty list, so a placeholder built without pools holds none.
 */
data class StakeTabOverviewRO(
    override val showPlaceHolder: Boolean,
    val banners: List<String>,
    val showSparkLaunchPoolBanner: Boolean,
    val showStakeHedgeNudgeTooltip: Boolean,
    val stakeHedgeNudgeRequest: StakeHedgeNudgeRequest,
    val pools: List<LaunchPoolItemRO> = listOf()
) : BasePlaceHolderRO {
    /**
     * Picks the first pool whose stake type isSpark and falls back to LaunchPoolItemRO.empty, so
     * callers never receive null, even for the placeholder.
     */
    internal val sparkLaunchpoolRO: LaunchPoolItemRO
        get() = pools.find { it.launchPoolStakeType.isSpark } ?: LaunchPoolItemRO.empty

    companion object Factory : BasePlaceHolderRO.Factory<EarnVO, StakeTabOverviewRO>() {
        /**
         * One shared instance serves every placeholder request; its pools list is empty, so its
         * sparkLaunchpoolRO is LaunchPoolItemRO.empty.
         */
        private val defaultPlaceHolderRO = StakeTabOverviewRO(
            showPlaceHolder = true,
            banners = emptyList(),
            showSparkLaunchPoolBanner = false,
            showStakeHedgeNudgeTooltip = false,
            stakeHedgeNudgeRequest = StakeHedgeNudgeRequest.empty
        )

        /**
         * If either flag is false the placeholder is used, so createRO only runs once both earn
         * and launch pool data are loaded.
         */
        override fun EarnVO.isNeedToShowPlaceHolder(): Boolean =
            !isEarnLoaded || !isLaunchPoolLoaded

        /**
         * Ignores the receiver's data and returns the same instance every time.
         */
        override fun EarnVO.placeholderRO() = defaultPlaceHolderRO

        // The end date omits the year when both dates fall in the same year.
        private fun setFormattedPeriod(
            startTime: Instant,
            endTime: Instant
        ): String {
            // The year comparison decides only the end date's pattern. Within one year the result
            // reads "yy.MM.dd HH:mm" then "MM.dd HH:mm"; across years both parts carry the year.
            val dateFormatPattern = if (
                startTime.getZonedDateTime().year == endTime.getZonedDateTime().year
            ) {
                "MM.dd HH:mm"
            } else {
                "yy.MM.dd HH:mm"
            }
            // The start date always includes the year, whatever the comparison gave.
            val startDate = startTime.getZonedDateTime()
                .getFormattedDateTime(
                    "yy.MM.dd HH:mm",
                    zone = ZoneId.of("UTC")
                )
            val endDate = endTime.getZonedDateTime()
                .getFormattedDateTime(
                    dateFormatPattern,
                    zone = ZoneId.of("UTC")
                )
            // Start goes on the first line and "- end UTC" on the second; the UTC suffix matches
            // the zone passed to both formatting calls.
            return "$startDate\n- $endDate UTC"
        }

        override fun EarnVO.createRO(): StakeTabOverviewRO {
            val stakeOverviewVO = this.stakeOverviewVO
            // Each pool maps to one LaunchPoolItemRO, in the same order. Some values come from the
            // overview rather than the pool and are the same for every item: earnProgramApr,
            // isAbuser, and flipsterEarnBaseApr from earnOverviewVO. Total rewards in USDT use 2
            // decimals; other currencies use the reward currency's precision. isBeforeStaking is
            // true only when the staked amount is zero. isHistoryAccessible needs all three of: a
            // login, an ongoing or finished status, and a positive stake. Missing override texts
            // fall back to fixed English defaults.
            return StakeTabOverviewRO(
                showPlaceHolder = false,
                banners = stakeOverviewVO.banners,
                showSparkLaunchPoolBanner = stakeOverviewVO.sparkLaunchPool.isActivatedSparkLaunchpoolExist() && !isSparkLaunchPoolBannerClicked,
                showStakeHedgeNudgeTooltip = stakeOverviewVO.showStakeHedgeNudgeTooltip,
                stakeHedgeNudgeRequest = stakeOverviewVO.stakeHedgeNudgeRequest,
                pools = stakeOverviewVO.pools.map { pool ->
                    LaunchPoolItemRO(
                        launchPoolId = pool.id,
                        launchPoolStakeType = pool.launchpoolStakeCurrencyType,
                        earnProgramApr = stakeOverviewVO.earnProgramApr,
                        currencyImgUrl = pool.currencyImgUrl,
                        stakingCurrency = pool.stakingCurrency,
                        rewardCurrency = pool.rewardCurrency,
                        totalRewardsAmountText = pool.totalReward.toString(
                            decimals = if (pool.rewardCurrency == "USDT") 2 else pool.rewardCurrencyPrecision,
                            roundingMode = PrexRoundingType.amount,
                        ),
                        stakingPeriod = setFormattedPeriod(pool.startAt, pool.endAt),
                        status = pool.status,
                        remainingTime = pool.remainingTime,
                        estimatedApr = if (pool.estimatedApr.isNan) {
                            "-"
                        } else {
                            // A NaN APR shows "-"; any other value goes through the absolute
                            // percent formatter.
                            pool.estimatedApr.toAbsPnlPercentString()
                        },
                        vipAPRPercentNumber = if (pool.estimatedApr.isNan) {
                            // A NaN APR stays NaN here rather than becoming zero, so the item can
                            // still tell that the APR is missing.
                            PrexNumber.NAN
                        } else {
                            // The APR is cut to two decimals before the VIP multiplier is applied:
                            // 12.349 becomes 12.34, and with a multiplier of 2 that gives 24.68.
                            pool.estimatedApr
                                .setScale(2, RoundingMode.DOWN)
                                .mul(pool.vipMultiplier)
                        },
                        estimatedDailyReward = "${
                            pool.estimatedDailyReward.toString(
                                decimals = 2,
                                roundingMode = PrexRoundingType.amount,
                                useComma = true,
                            )
                        } ${pool.rewardCurrency}",
                        totalStakedAmount = pool.totalStaked.toString(
                            decimals = pool.stakingCurrencyPrecision,
                            roundingMode = PrexRoundingType.stakeAmount,
                            formatter = replaceZeroToHyphen
                        ),
                        youStakedAmount = pool.stakedAmount.toString(
                            decimals = pool.stakingCurrencyPrecision,
                            roundingMode = PrexRoundingType.stakeAmount,
                        ),
                        multipliedByText = if (pool.multipliedBy == null) {
                            "-"
                        } else {
                            "${pool.multipliedBy}x"
                        },
                        yourTradingVolumeAmount = if (pool.tradingVolume.isNan || pool.tradingVolume.isZero) {
                            "-"
                        } else {
                            // Reached only for a volume that is neither NaN nor zero. No decimals
                            // are passed, so the number's own formatting defaults apply, with
                            // rounding mode UNNECESSARY.
                            pool.tradingVolume.toString(
                                roundingMode = RoundingMode.UNNECESSARY,
                            )
                        },
                        firstDepositMultiplierBanner = toFirstDepositMultiplierBanner(pool),
                        multipliers = pool.displayMultipliers.map {
                            // Each display multiplier becomes a row showing "<multiplier>x".
                            // Default and VIP types set their own flag; every other type leaves
                            // both flags false.
                            LaunchPoolMultiplierItemRO(
                                multiplierExplanation = it.text,
                                multiplier = "${it.multiplier}x",
                                isDefaultMultiplier = it.type == MultiplierItemVO.MultiplierType.MULTIPLIER_TYPE_DEFAULT,
                                isBecomeVIPMultiplier = it.type == MultiplierItemVO.MultiplierType.MULTIPLIER_TYPE_VIP
                            )
                        },
                        vipMultiplierText = "${pool.vipMultiplier}x",
                        yourTotalRewardAmountText = if (pool.estimatedReward.isNan || pool.estimatedReward.isZero) {
                            "-"
                        } else {
                            // The order of the checks matters. A reward precision of zero falls
                            // back to the value's own displayPrecision, even for USDT. Otherwise
                            // USDT is fixed at 2 decimals, so a USDT pool with precision 6 shows
                            // 2. Any other currency uses its reward precision.
                            val displayPrecision = if (pool.rewardCurrencyPrecision == 0) {
                                pool.estimatedReward.displayPrecision
                            } else if (pool.rewardCurrency == "USDT") {
                                2
                            } else {
                                pool.rewardCurrencyPrecision
                            }
                            // Only reached when the estimated reward is neither NaN nor zero;
                            // digits are grouped with commas.
                            pool.estimatedReward.toString(
                                decimals = displayPrecision,
                                roundingMode = PrexRoundingType.amount,
                                useComma = true,
                            )
                        },
                        isStakable = pool.isStakable,
                        isUnstakable = pool.isUnstakable,
                        isBeforeStaking = pool.stakedAmount.isZero,
                        minStakableAmount = pool.minStakableAmount,
                        maxStakableAmount = pool.maxStakableAmount,
                        isAbuser = stakeOverviewVO.isAbuser,
                        multiplierTooltipBodyContents = pool.multiplierTooltipOverride
                            ?: "Complete tasks during the staking period to earn multipliers on your staked tokens.",
                        volumeTitle = pool.volumeTitleOverride ?: "Your trading volume",
                        volumeCurrency = pool.volumeCurrencyOverride ?: "USDT",
                        convertButtonTextOverride = pool.convertButtonTextOverride ?: "Convert to USDT",
                        autoConversionOn = pool.autoConversionOn,
                        flipsterEarnBaseApr = earnOverviewVO.usdtAppliedApr,
                        maximalAchievableApr = pool.maximalAchievableApr,
                        autoConversionTooltip = pool.autoConversionTooltip.toRO(),
                        conversionTooltip = pool.conversionTooltip.toRO(),
                        autoConversionSupported = pool.autoConversionSupported,
                        isStaked = pool.isStaked,
                        isHistoryAccessible = isLogin &&
                            (pool.status.isOngoing || pool.status.isFinished) &&
                            pool.stakedAmount.isPositive,
                        availableStakeHedge = pool.availableStakeHedge,
                        showAutoConvertActiveSheet = pool.showAutoConvertActive
                    )
                }
            )
        }

        /**
         * Chooses the banner from firstDepositBannerType; only the two deposit cases use the
         * first-deposit multiplier.
         */
        private fun toFirstDepositMultiplierBanner(pool: LaunchPoolItemVO): LaunchPoolFirstDepositMultiplierBannerRO {
            // The lookup runs once, before the switch, even when the branch taken is NONE or
            // UNKNOWN.
            val firstDepositMultiplier = pool.findMultiplier(
                type = MultiplierItemVO.MultiplierType.MULTIPLIER_TYPE_FIRST_DEPOSIT
            )
            return when (pool.firstDepositBannerType) {
                // For a user with no deposit, the banner offers the boosted APR, which is
                // estimatedApr times the first-deposit multiplier. With APR 10 and multiplier 2
                // the product is 20. A NaN APR shows as zero percent rather than "-".
                FirstDepositBannerType.NO_DEPOSIT -> {
                    val firstDepositApr = if (pool.estimatedApr.isNan) {
                        PrexNumber.ZERO
                    } else {
                        pool.estimatedApr.mul(firstDepositMultiplier.multiplier)
                    }.toPercentString(isThousandsGroupSeparatorEnabled = false)
                    val multiplier = firstDepositMultiplier.multiplier
                    LaunchPoolFirstDepositMultiplierBannerRO(
                        title = "Deposit and Get $firstDepositApr APR (${multiplier}x)",
                        description = "For new users only, on your first deposit"
                    )
                }

                // Same APR calculation as NO_DEPOSIT, but the text prompts staking and
                // isFirstDeposit is set to true.
                FirstDepositBannerType.FIRST_DEPOSITED -> {
                    val firstDepositApr = if (pool.estimatedApr.isNan) {
                        PrexNumber.ZERO
                    } else {
                        pool.estimatedApr.mul(firstDepositMultiplier.multiplier)
                    }.toPercentString(isThousandsGroupSeparatorEnabled = false)
                    val multiplier = firstDepositMultiplier.multiplier
                    LaunchPoolFirstDepositMultiplierBannerRO(
                        title = "Stake to activate $firstDepositApr APR (${multiplier}x)",
                        description = "Will be automatically applied when you stake",
                        isFirstDeposit = true
                    )
                }

                // Both of these types give the empty banner, so the item carries no first-deposit
                // text.
                FirstDepositBannerType.NONE,
                FirstDepositBannerType.UNKNOWN -> LaunchPoolFirstDepositMultiplierBannerRO.empty
            }
        }

        /**
         * Copies each explanation field by field, including its optional link title and link.
         */
        private fun ToolTipVO.Explanation.toRO() = ToolTipRO.Explanation(
            title = title,
            description = description,
            additionalLinkTitle = additionalLinkTitle,
            additionalLink = additionalLink
        )

        /**
         * Copies the tooltip and maps every explanation through the converter above, keeping their
         * order.
         */
        private fun ToolTipVO.toRO() = ToolTipRO(
            title = title,
            highlightedTitle = highlightedTitle,
            content = content,
            explanations = explanations.map { it.toRO() }
        )
    }
}
