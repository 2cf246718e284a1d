/*
 * Builds the screen state for an earn overview tab from an EarnVO: per-currency APR rows,
 * per-currency earning history, banners, tooltips and estimated-earning totals, all preformatted
 * as display strings plus flags. The Factory companion supplies three things to its base factory:
 * the check for when to show a placeholder, the shared placeholder value, and the full mapping in
 * createRO. Every nested type has an empty value. The placeholder is assembled from those empty
 * values, and createRO falls back to them when a lookup misses.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnOverview

import androidx.compose.runtime.Stable
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.android.entities.common.utils.toShortenV2
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.earn.EarnVO
import com.fenrolix.android.entities.earn.earnHistory.EarnHistoryItemVO
import com.fenrolix.android.entities.navigation.RoutingType
import com.fenrolix.android.kotlinUtils.datetime.isToday
import com.fenrolix.android.kotlinUtils.datetime.toDayOfWeek
import com.fenrolix.android.kotlinUtils.datetime.toDayOfWeekString
import com.fenrolix.android.kotlinUtils.datetime.toLocalDateTimeString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.none
import com.fenrolix.android.kotlinUtils.number.replaceNegativeOrZeroToHyphen
import com.fenrolix.android.kotlinUtils.number.replaceNegativeOrZeroToPlaceholder
import com.fenrolix.android.kotlinUtils.number.replaceZeroToHyphen
import com.fenrolix.android.prex.presentations.ui.earnV2.widget.BottomSheet
import com.fenrolix.android.prex.presentations.ui.earnV2.widget.toRO
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.pnlStatus
import com.fenrolix.trade.presentation.component.fomo.FomoRollingBannerRO
import com.fenrolix.trade.presentation.component.fomo.toFomoRollingBannerRO

import java.time.DayOfWeek

import java.math.RoundingMode

import kotlinx.datetime.TimeZone

/**
 * Immutable render object. showPlaceHolder is true only in the shared placeholder instance and
 * false in anything createRO builds.
 */
internal data class EarnTabOverviewRO(
    override val showPlaceHolder: Boolean,
    val bannerImgUrls: List<String>,
    val estimatedEarningSection: EstimatedEarningSection,
    val showEstimatedEarningSection: Boolean,
    val currenciesApr: List<CurrencyApr>,
    val aprLatestUpdateTime: String,
    val historyCurrencies: List<String>,
    val selectedEarningHistoryCurrency: String,
    val selectedCurrencyEarningHistory: CurrencyEarningHistory,
    val aprBanners: AprBanners,
    val expandCumulativeEarningDetailBox: Boolean,
    val estimatedEarningsToolTipBottomSheet: BottomSheet,
    val fomoRollingBanner: FomoRollingBannerRO,
    val showSparkLaunchPoolBanner: Boolean
) : BasePlaceHolderRO {

    /**
     * Holds the top summary. Its amounts are strings already formatted by createRO, with zero or
     * negative values shown as a hyphen.
     */
    @Stable
    data class EstimatedEarningSection(
        val estimatedEarnings: String,
        val cumulativeEarnings: CumulativeEarnings,
        val usdtBalance: String,
        val usdtBalanceInUsd: String,
        val earnPoolToolTipBottomSheet: BottomSheet,
    ) {
        companion object {
            /**
             * Creates a fresh instance with blank texts and empty nested values. The placeholder
             * and similar fallbacks use it.
             */
            fun empty(): EstimatedEarningSection = EstimatedEarningSection(
                estimatedEarnings = "",
                cumulativeEarnings = CumulativeEarnings.empty,
                usdtBalance = "",
                usdtBalanceInUsd = "",
                earnPoolToolTipBottomSheet = BottomSheet.empty,
            )
        }
    }

    /**
     * Holds the total, earn and earn-pool cumulative figures. Each starts as Pnl.empty until
     * createRO fills it through toPnl.
     */
    @Stable
    data class CumulativeEarnings(
        val total: Pnl = Pnl.empty,
        val earn: Pnl = Pnl.empty,
        val earnPool: Pnl = Pnl.empty,
    ) {
        companion object {
            val empty: CumulativeEarnings = CumulativeEarnings()
        }
    }

    /**
     * Pairs a formatted USDT text with its sign status. The defaults are blank text and ZERO
     * status.
     */
    @Stable
    data class Pnl(
        val usdtText: String = "",
        val status: PnlStatus = PnlStatus.ZERO,
    ) {
        companion object {
            val empty: Pnl = Pnl()
        }
    }

    /**
     * One row per available currency that has an entry in the currency map. apr is the applied
     * rate, baseApr and totalExtraApr are its parts, and extraAprs lists only the positive extras.
     */
    @Stable
    data class CurrencyApr(
        val currency: String,
        val icon: String,
        val apr: String,
        val pnlStatus: PnlStatus,
        val baseApr: String,
        val isBaseAprPositive: Boolean,
        val totalExtraApr: String,
        val isTotalExtraAprPositive: Boolean,
        val extraAprs: List<ExtraApr>,
        val balance: String,
        val isDeposited: Boolean,
        val tradingBonusBenefit: TradingBonusBenefit,
        val aprAllocationsEntryPoint: APRAllocationsEntryPoint,
    )

    /**
     * isShow is set when the trading bonus condition is already met. showToolTip also requires the
     * balance to exceed the current tier's threshold and the VO's tooltip flag to be set.
     */
    @Stable
    data class APRAllocationsEntryPoint(
        val isShow: Boolean,
        val showToolTip: Boolean,
    ) {
        companion object {
            /**
             * Hidden entry point with no tooltip.
             */
            val empty: APRAllocationsEntryPoint = APRAllocationsEntryPoint(
                isShow = false,
                showToolTip = false,
            )
        }
    }

    /**
     * Filled only while the trading bonus is active, meaning the required volume has not yet been
     * reached. Otherwise createRO uses empty.
     */
    @Stable
    data class TradingBonusBenefit(
        val tradingVolumeAchievementRate: Float,
        val isTradingVolumeZero: Boolean,
        val isTradingVolumeBonusConditionAchieved: Boolean,
        val remainingTradingVolume: String,
        val tradeBonusAPR: String,
        val tradingBonusAppliedAPR: String, // include trading bonus APR
    ) {

        /**
         * Uses data-class equality with empty. An instance built while the bonus is active always
         * has tradeBonusAPR ending in " APR", so it never compares equal to empty.
         */
        @Stable
        val isEmpty: Boolean get() = this == empty

        companion object {
            /**
             * Zero progress, zero volume, condition not achieved and blank texts.
             */
            val empty: TradingBonusBenefit = TradingBonusBenefit(
                tradingVolumeAchievementRate = 0f,
                isTradingVolumeZero = true,
                isTradingVolumeBonusConditionAchieved = false,
                remainingTradingVolume = "",
                tradeBonusAPR = "",
                tradingBonusAppliedAPR = "",
            )
        }
    }

    /**
     * One positive extra APR shown under a currency row, with the percentage already formatted.
     */
    @Stable
    data class ExtraApr(
        val title: String,
        val aprPercentNum: String,
        val isVip: Boolean,
    )

    /**
     * History panel for one currency key. The amount strings use the login-dependent zero
     * formatter from createRO, or "-" when there is no weekly detail.
     */
    @Stable
    data class CurrencyEarningHistory(
        val currency: String,
        val cumulativeEarnings: String,
        val todayEarnings: String,
        val todayEarningsPnlStatus: PnlStatus,
        val latest7DaysEarnings: String,
        val latest7DaysEarningsPnlStatus: PnlStatus,
        val pastWeekEarningsDetail: List<HistoryChartData>,
        val vipAprPercent: String,
        val showVipAprPercent: Boolean,
        val pastWeekAdditionalEarningsForVip: String,
        val showPastWeekAdditionalEarningsForVip: Boolean,
    ) {
        companion object {
            /**
             * Blank panel used when the selected history currency has no summary.
             */
            fun empty() = CurrencyEarningHistory(
                currency = "",
                cumulativeEarnings = "",
                todayEarnings = "",
                todayEarningsPnlStatus = PnlStatus.ZERO,
                latest7DaysEarnings = "",
                latest7DaysEarningsPnlStatus = PnlStatus.ZERO,
                pastWeekEarningsDetail = listOf(),
                vipAprPercent = "",
                showVipAprPercent = false,
                pastWeekAdditionalEarningsForVip = "",
                showPastWeekAdditionalEarningsForVip = false,
            )
        }
    }

    /**
     * One bar of the weekly chart. dayOfWeek is the short label and dayOfWeekFull is a lowercased
     * full name. earnings stays numeric for drawing.
     */
    @Stable
    data class HistoryChartData(
        val dayOfWeek: String,
        val dayOfWeekFull: String,
        val earnings: PrexNumber,
    ) {
        companion object {
            fun empty(): HistoryChartData = HistoryChartData(
                dayOfWeek = "",
                dayOfWeekFull = "",
                earnings = PrexNumber.ZERO,
            )

            /**
             * Today's entry gets the localized "today" string, in lowercase for the full label.
             * Any other day gets a localized weekday name.
             */
            fun create(vo: EarnHistoryItemVO): HistoryChartData {
                return HistoryChartData(
                    dayOfWeek = if (vo.timestamp.isToday())
                        ResourceProvider.getString(R.string.earn_today)
                    else vo.timestamp.toDayOfWeek().toLocalizedString(),

                    dayOfWeekFull = if (vo.timestamp.isToday())
                        ResourceProvider.getString(R.string.earn_today).lowercase()
                    else vo.timestamp.toDayOfWeekString().lowercase(),

                    earnings = vo.earnings,
                )
            }

            /**
             * Exhaustive when over DayOfWeek that returns the short weekday resource string, so
             * each of the seven days has exactly one label.
             */
            fun DayOfWeek.toLocalizedString() = when (this) {
                DayOfWeek.MONDAY -> ResourceProvider.getString(R.string.weekdays_short_monday)
                DayOfWeek.TUESDAY -> ResourceProvider.getString(R.string.weekdays_short_tuesday)
                DayOfWeek.WEDNESDAY -> ResourceProvider.getString(R.string.weekdays_short_wednesday)
                DayOfWeek.THURSDAY -> ResourceProvider.getString(R.string.weekdays_short_thursday)
                DayOfWeek.FRIDAY -> ResourceProvider.getString(R.string.weekdays_short_friday)
                DayOfWeek.SATURDAY -> ResourceProvider.getString(R.string.weekdays_short_saturday)
                DayOfWeek.SUNDAY -> ResourceProvider.getString(R.string.weekdays_short_sunday)
            }
        }
    }

    /**
     * Holds the inline headline banner text and the list of APR banner items built from the VO's
     * bottom sheets.
     */
    @Stable
    data class AprBanners(
        val headlineBannerText: String,
        val hasHeadlineBannerRedirectPage: Boolean,
        val banners: List<AprBannerItem>,
    ) {
        /**
         * Derived on every access by mapping banners, so it always matches the current list.
         */
        val bannerTitles: List<String>
            get() = banners.map { it.title }

        @Stable
        data class AprBannerItem(
            val title: String,
            val text: String,
            val apr: String,
            val period: String,
            val redirectPage: String,
            val routingType: RoutingType,
            val onlyUSDT: Boolean,
        ) {
            companion object {
                /**
                 * Blank item with in-app routing and no USDT-only restriction.
                 */
                val empty =
                    AprBannerItem("", "", "", "", "", RoutingType.InApp, false)
            }
        }

        companion object {
            /**
             * No headline text, no redirect page, no items.
             */
            val empty = AprBanners("", false, emptyList())
        }
    }

    /**
     * Factory whose overrides decide between the placeholder and a fully mapped RO for a given
     * EarnVO.
     */
    companion object Factory :
        BasePlaceHolderRO.Factory<EarnVO, EarnTabOverviewRO>() {

        /**
         * Built once and shared by every placeholderRO call. It sets showPlaceHolder to true and
         * hides the estimated-earning section and the launch pool banner.
         */
        private val defaultPlaceHolderRO: EarnTabOverviewRO = EarnTabOverviewRO(
            showPlaceHolder = true,
            bannerImgUrls = listOf(),
            estimatedEarningSection = EstimatedEarningSection.empty(),
            showEstimatedEarningSection = false,
            currenciesApr = listOf(),
            aprLatestUpdateTime = "",
            historyCurrencies = listOf(),
            selectedEarningHistoryCurrency = "",
            selectedCurrencyEarningHistory = CurrencyEarningHistory.empty(),
            aprBanners = AprBanners.empty,
            expandCumulativeEarningDetailBox = false,
            estimatedEarningsToolTipBottomSheet = BottomSheet.empty,
            fomoRollingBanner = FomoRollingBannerRO.empty,
            showSparkLaunchPoolBanner = false,
        )

        /**
         * Shows the placeholder while either the earn data or the launch pool data has not loaded.
         * Both must be loaded for createRO's output to apply.
         */
        override fun EarnVO.isNeedToShowPlaceHolder(): Boolean =
            !isEarnLoaded ||
                    !isLaunchPoolLoaded

        /**
         * Always returns the same shared instance, whatever the receiver's contents.
         */
        override fun EarnVO.placeholderRO(): EarnTabOverviewRO {
            return defaultPlaceHolderRO
        }

        /**
         * Maps the VO in three passes: APR rows keyed by currency, history panels keyed by
         * currency, then the final object. The final object reads both maps.
         */
        override fun EarnVO.createRO(): EarnTabOverviewRO {
            val earnVO = this

            // Currencies missing from currencyMap are dropped. associateBy keeps a duplicate
            // currency at its first position but with the last row's values.
            val currenciesApr =
                earnVO.earnOverviewVO.earnAvailableCurrencies.mapNotNull { earnAvailableCurrencyVO ->

                    val currency = earnAvailableCurrencyVO.currency

                    // The wallet can be missing. The balance then falls back to zero below, so the
                    // row counts as not deposited.
                    val wallet = earnVO.walletMap[currency]

                    val currencyInfo = earnVO.currencyMap[currency] ?: return@mapNotNull null
                    // Sums every extra APR, including non-positive ones, although the displayed
                    // list keeps only positives. For example, 1.5% and 0.5% give 2%. An empty list
                    // gives 0.
                    val totalExtraApr =
                        earnAvailableCurrencyVO.extraAprs.map { it.apr }.reduceOrNull { acc, prexNumber -> acc + prexNumber } ?: PrexNumber.fromNumber(0)
                    // Takes the first tier with a positive required volume, or zero when no tier
                    // has one. A zero value disables both bonus flags below.
                    val requiredTradingVolume =
                        earnVO.earnTradingBonusBenefit.tradingBalanceTier.firstOrNull {
                            it.requiredTradingVolume.isPositive
                        }?.requiredTradingVolume ?: PrexNumber.ZERO
                    val tradingVolume = earnVO.earnTradingBonusBenefit.tradingVolume

                    // Active means the bonus APR is positive and the volume is still short of the
                    // requirement. For example, required 10000 and traded 4000 leaves 6000, which
                    // is positive, so the bonus is active.
                    val isTradingBonusActive =
                        earnAvailableCurrencyVO.tradeBonusApr.isPositive && requiredTradingVolume.isPositive && requiredTradingVolume.minus(
                            tradingVolume
                        ).isPositive

                    // The complement of the active case when both preconditions hold. Traded 10000
                    // against 10000 leaves 0, which is not positive, so the bonus is eligible and
                    // not active. When the bonus APR or the requirement is not positive, both
                    // flags are false.
                    val isTradingBonusEligible =
                        earnAvailableCurrencyVO.tradeBonusApr.isPositive && requiredTradingVolume.isPositive && !requiredTradingVolume.minus(
                            tradingVolume
                        ).isPositive

                    // Both the displayed balance and the deposit check use the wallet's balance
                    // excluding pending withdrawals.
                    val withdrawalPendingAmount =
                        wallet?.walletBalanceExclWithdrawalPending ?: PrexNumber.ZERO

                    // USDT balances show 2 decimals and other currencies use their full display
                    // precision, rounded down. A zero or negative balance is replaced by the
                    // empty-deposit description.
                    CurrencyApr(
                        currency = currency,
                        icon = currencyInfo.icon,
                        apr = earnAvailableCurrencyVO.appliedApr.toPercentString(formatter = replaceZeroToHyphen),
                        pnlStatus = earnAvailableCurrencyVO.appliedApr.pnlStatus(),
                        baseApr = earnAvailableCurrencyVO.baseApr.toPercentString(),
                        isBaseAprPositive = earnAvailableCurrencyVO.baseApr.isPositive,
                        totalExtraApr = totalExtraApr.toPercentString(),
                        isTotalExtraAprPositive = totalExtraApr.isPositive,
                        extraAprs = earnAvailableCurrencyVO.extraAprs
                            .filter { it.apr.isPositive }
                            .map { ExtraApr(title = it.title, aprPercentNum = it.apr.toPercentString(), isVip = it.isVip) },
                        balance = withdrawalPendingAmount.toString(
                            if (currencyInfo.currency == "USDT") 2
                            else currencyInfo.fullDisplayPrecision,
                            RoundingMode.DOWN,
                            true,
                            true,
                            formatter = replaceNegativeOrZeroToPlaceholder(ResourceProvider.getString(R.string.earn_empty_deposit_description))
                        ),
                        isDeposited = withdrawalPendingAmount.isPositive,
                        tradingBonusBenefit = if (isTradingBonusActive) {
                            // isTradingVolumeZero is computed as "not greater than zero", so it is
                            // also true when the rate is not a number. The condition counts as
                            // achieved at a rate of 1 or more.
                            val tradeBenefitRate =
                                earnVO.earnTradingBonusBenefit.achievementMinimumRequiredTradingVolumeRate()
                            TradingBonusBenefit(
                                tradingVolumeAchievementRate = tradeBenefitRate,
                                isTradingVolumeZero = !(tradeBenefitRate > 0f),
                                isTradingVolumeBonusConditionAchieved = tradeBenefitRate >= 1f,
                                remainingTradingVolume = earnVO.earnTradingBonusBenefit.remainingMinimumRequiredTradingVolume().toShortenV2(),
                                tradeBonusAPR = earnAvailableCurrencyVO.tradeBonusApr.toPercentString(formatter = replaceZeroToHyphen) + " APR",
                                tradingBonusAppliedAPR = (earnAvailableCurrencyVO.appliedApr + earnAvailableCurrencyVO.tradeBonusApr).toPercentString(formatter = replaceZeroToHyphen) + " APR",
                            )
                        } else {
                            TradingBonusBenefit.empty
                        },

                        aprAllocationsEntryPoint = APRAllocationsEntryPoint(
                            isShow = isTradingBonusEligible,
                            showToolTip = (isTradingBonusEligible && withdrawalPendingAmount.compareTo(
                                earnVO.earnTradingBonusBenefit.getCurrentTradingVolumeTier().balanceThreshold
                            ) > 0) && earnVO.shouldCheckShowAPRAllocationToolTip,
                        )
                    )
                }.associateBy { it.currency }

            // Logged-in users get the none formatter for history amounts. Logged-out users see a
            // hyphen for zero or negative values.
            val zeroFormatter: (PrexNumber) -> String? = if (earnVO.isLogin) none
            else replaceNegativeOrZeroToHyphen

            // todayEarnings is the last entry of the weekly detail, and latest7DaysEarnings is the
            // sum of that detail: 1.2 and 0.8 give 2.0. Both become "-" when the detail is empty.
            // Their statuses come from separate lastEarnings and pastWeekEarnings values, not from
            // the displayed sums.
            val earningHistoryCurrencies = earnVO.earnOverviewVO.earningHistorySummaryByCurrency.mapNotNull {
                CurrencyEarningHistory(
                    currency = it.key,
                    cumulativeEarnings = it.value.cumulativeEarnings.toUsdtAmountString(formatter = zeroFormatter),
                    todayEarnings = it.value.pastWeekEarningsDetail.lastOrNull()?.earnings?.toUsdtAmountString(formatter = zeroFormatter) ?: "-",
                    todayEarningsPnlStatus = it.value.lastEarnings.pnlStatus(),
                    latest7DaysEarnings = it.value.pastWeekEarningsDetail.map { it.earnings }.reduceOrNull { acc, prexNumber -> acc.plus(prexNumber) }?.toUsdtAmountString(formatter = zeroFormatter) ?: "-",
                    latest7DaysEarningsPnlStatus = it.value.pastWeekEarnings.pnlStatus(),
                    pastWeekEarningsDetail = it.value.pastWeekEarningsDetail.map { HistoryChartData.create(it) },
                    vipAprPercent = earnVO.earnOverviewVO.earnAvailableCurrencies.firstOrNull {
                        // Finds the available currency matching this history key and takes its
                        // first VIP extra APR, rounded down. It yields an empty string when there
                        // is no match or no VIP extra.
                        currency -> currency.currency == it.key
                    }?.extraAprs?.firstOrNull {
                        it.isVip
                    }?.apr?.toPercentString(
                        rounding = RoundingMode.DOWN,
                    ) ?: "",
                    showVipAprPercent = it.key != "Total" && earnVO.earnOverviewVO.earnAvailableCurrencies.firstOrNull {
                        // Hidden for the "Total" key, and whenever the matching VIP extra APR is
                        // missing or not positive.
                        currency -> currency.currency == it.key
                    }?.extraAprs?.firstOrNull { it.isVip }?.apr?.isPositive ?: false,

                    pastWeekAdditionalEarningsForVip = it.value.pastWeekAdditionalEarningsForVip.toUsdtAmountString(),
                    showPastWeekAdditionalEarningsForVip = it.value.pastWeekAdditionalEarningsForVip.isPositive,
                )
            }.associateBy { it.currency }

            // Banner images and the earn-pool and estimated-earnings tooltips come from local
            // resources when enableLocalization is set, otherwise from the VO. The estimated
            // section appears only for a logged-in user with at least one deposited row. The
            // update time is rendered in UTC as yy.MM.dd, HH:mm.
            return EarnTabOverviewRO(
                showPlaceHolder = false,
                bannerImgUrls = if (earnVO.enableLocalization)
                    earnVO.imageBanners.map { imageBannerVO ->
                        imageBannerVO.imageUrl
                    } else earnVO.earnOverviewVO.banners.map { bannerV2Item ->
                        bannerV2Item.image
                    },
                estimatedEarningSection = EstimatedEarningSection(
                    estimatedEarnings = earnVO.earnOverviewVO.estimatedEarnings.toUsdtAmountString(formatter = replaceNegativeOrZeroToHyphen),
                    cumulativeEarnings = CumulativeEarnings(
                        total = earnVO.earnOverviewVO.cumulativeEarnings.total.toPnl(),
                        earn = earnVO.earnOverviewVO.cumulativeEarnings.earn.toPnl(),
                        earnPool = earnVO.earnOverviewVO.cumulativeEarnings.earnPool.toPnl(),
                    ),
                    usdtBalance = earnVO.earnOverviewVO.balance.toUsdtAmountString(formatter = replaceNegativeOrZeroToHyphen),
                    usdtBalanceInUsd = "≈ $${
                        earnVO.earnOverviewVO.balance.mul(earnVO.usdRate)
                            .toUsdtAmountString(formatter = replaceNegativeOrZeroToHyphen)
                    }",
                    earnPoolToolTipBottomSheet = if (earnVO.enableLocalization) BottomSheet(
                        title = ResourceProvider.getString(R.string.earn_earn_pool),
                        description = ResourceProvider.getString(R.string.earn_tooltip_earn_pool)
                    ) else earnVO.earnPoolToolTipBottomSheet.toRO()
                ),
                showEstimatedEarningSection = earnVO.isLogin && currenciesApr.values.any { it.isDeposited },
                currenciesApr = currenciesApr.values.toList(),
                aprLatestUpdateTime = "${ResourceProvider.getString(R.string.earn_latest_update)}: ${
                    earnVO.earnOverviewVO.aprUpdatedAt.toLocalDateTimeString(zone = TimeZone.UTC, pattern = "yy.MM.dd, HH:mm")
                } UTC",
                historyCurrencies = earningHistoryCurrencies.keys.toList(),
                selectedEarningHistoryCurrency = earnVO.earnOverviewVO.selectedCurrencyInHistory,
                selectedCurrencyEarningHistory = earningHistoryCurrencies[earnVO.earnOverviewVO.selectedCurrencyInHistory] ?: CurrencyEarningHistory.empty(),
                aprBanners = AprBanners(
                    headlineBannerText = earnVO.waysToEarnInlineBannerText,
                    hasHeadlineBannerRedirectPage = earnVO.hasWaysToEarnInlineBannerRedirectPage,
                    banners = earnVO.earnAprBanners.bottomSheets.map {
                        // Copies each bottom sheet field by field into a banner item, keeping its
                        // routing type and USDT-only flag.
                        AprBanners.AprBannerItem(
                            title = it.title,
                            text = it.text,
                            apr = it.apr,
                            period = it.period,
                            redirectPage = it.redirectPage,
                            routingType = it.routingType,
                            onlyUSDT = it.onlyUSDT,
                        )
                    }
                ),
                expandCumulativeEarningDetailBox = earnVO.expandCumulativeEarningDetailBox,
                estimatedEarningsToolTipBottomSheet = if (earnVO.enableLocalization) BottomSheet(
                    title = ResourceProvider.getString(R.string.earn_est_daily_earnings),
                    description = ResourceProvider.getString(R.string.earn_tooltip_earning_process),
                ) else earnVO.estimatedEarningsToolTipBottomSheet.toRO(),
                fomoRollingBanner = earnVO.winnersVO.toFomoRollingBannerRO(
                    earnVO.instrumentMap,
                ),
                showSparkLaunchPoolBanner = earnVO.stakeOverviewVO.sparkLaunchPool.isActivatedSparkLaunchpoolExist() && !earnVO.isSparkLaunchPoolBannerClicked,
            )
        }

        /**
         * Uses the default USDT formatting with no zero replacement, and derives the status from
         * the same number's sign.
         */
        private fun PrexNumber.toPnl(): Pnl = Pnl(
            usdtText = toUsdtAmountString(),
            status = pnlStatus(),
        )
    }
}
