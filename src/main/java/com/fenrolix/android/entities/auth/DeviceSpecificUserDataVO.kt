/*
 * Holds per-device interface flags and preferences in one mutable data class, where each default
 * describes the state of a fresh install. Suppressed currency warnings live in a map keyed by
 * strings from generateKey. enableCurrencyWarningBottomSheet builds its key the same way, so the
 * two must stay in step. isEmpty compares by value against a shared all-defaults instance, so
 * changing any field from its default makes it false.
 */
package com.fenrolix.android.entities.auth

import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.my.displayLeverageSetting.DisplayLeverageType
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame

/**
 * Every field is a var with a default. The nullable Boolean fields start as null, which stays
 * distinct from an explicit false.
 */
data class DeviceSpecificUserDataVO(
    var neverShowMissedVIPBenefitsBottomSheet: Boolean = false,
    var neverShowCurrencyWarningBottomSheetMap: Map<String, Boolean> = mapOf(),
    var displayLeverageType: DisplayLeverageType = DisplayLeverageType.Position,
    var expandCumulativeEarningDetailBox: Boolean = true,
    var neverShowOrderRecurringEntryViewTooltip: Boolean = false,
    var orderSearchTooltipClicked: Boolean = false,
    var orderOnboardingSheetShown: Boolean = false,
    var orderOnboardingV2SheetShown: Boolean? = null,
    var shownRewardHubTooltipTextMap: Map<String, Boolean> = mapOf(),
    var neverShowDiscoverVIPBenefitToolTip: Boolean = false,
    var neverShowStakeHedgeNudgeTooltip: Boolean = false,
    var shouldCheckShowAPRAllocationToolTip: Boolean = true,
    var isSparkLaunchPoolBannerClicked: Boolean = false,
    var isSparkLaunchPoolJoinBottomSheetShown: Boolean = false,
    var shownLaunchpoolIds: Set<Long> = emptySet(),
    var showStakeTabRedDot: Boolean = true,
    var neverShowLowTradeCostBanner: Boolean = false,
    var showAssetCenterRecurringBuyNudge: Boolean = true,
    var showRecurringBuyMoreActionTooltip: Boolean = true,
    var showRecurringBuyAssetSheetTooltip: Boolean = true,
    var redDotShownSymbolsInOrderFormStatsTab: Set<String> = setOf(),
    var isPortfolioBalanceDetailOpened: Boolean? = null,
    var isPortfolioBalanceInPerpetualOpened: Boolean? = null,
    var isPortfolioBalanceInSpotOpened: Boolean? = null,
    var recentSearchSymbols: List<String> = emptyList(),
    var autoStopLossOptionOn: Boolean = false,
    var autoStopLossDefaultRatio: Double = 0.25,
    var shareToPositionFeed: Boolean = false,
    var hasSharedToPositionFeed: Boolean = false,
    var shareToPositionFeedNudgeViewedTimestamp: Long = 0L,
    var shareToPositionFeedNudgeViewedCount: Int = 0,
    var feedRedDotShown: Boolean = true,
    var isDefaultPiPModeEnableChecked: Boolean = false,
    var enablePipMode: Boolean = false,
    var showWarningAlertWhenTryAddPositionDuringProfitBoosted: Boolean = true,
    var showWarningAlertWhenTryFlipPositionDuringProfitBoosted: Boolean = true,
    var showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted: Boolean = true,
    var selectedPriceChangeTimeFrameInPerp: PriceChangeTimeFrame = PriceChangeTimeFrame.OneDay,
    var selectedPriceChangeTimeFrameInSpot: PriceChangeTimeFrame = PriceChangeTimeFrame.OneDay,
    var addPositionOrderModeRawString: String? = null,
    var showSocialReferralJoinTooltip: Boolean = true,
    var hasShownSocialRewardWithBoostBottomSheet: Boolean = false,
) {
    // Returns true unless the map holds true for the built key, so a missing key counts as not
    // suppressed. For example, DEPOSIT with "btc" and no extra looks up
    // "CURRENCY_WARNING_TYPE_DEPOSIT:BTC:".
    fun enableCurrencyWarningBottomSheet(
        type: CurrencyWarningBottomSheetVO.CurrencyWarningType,
        symbol: String,
        extra: String = "",
    ): Boolean =
        !neverShowCurrencyWarningBottomSheetMap.getOrDefault(generateKey(type, symbol, extra), false)

    companion object {
        // Built with every default and used as the reference value for isEmpty.
        val empty = DeviceSpecificUserDataVO()

        // Upper-cases symbol and extra, so "btc" and "BTC" map to the same key.
        fun generateKey(
            type: CurrencyWarningBottomSheetVO.CurrencyWarningType,
            symbol: String,
            extra: String = "",
        ): String = when (type) {
            // Deposit and withdrawal include extra. WITHDRAWAL with "eth" and "erc20" gives
            // "CURRENCY_WARNING_TYPE_WITHDRAWAL:ETH:ERC20", and an empty extra leaves a trailing
            // colon.
            CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_DEPOSIT,
            CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_WITHDRAWAL,
            -> "${type.name}:${symbol.uppercase()}:${extra.uppercase()}"

            // Conversion ignores extra, so every extra for one symbol shares a single key.
            CurrencyWarningBottomSheetVO.CurrencyWarningType.CURRENCY_WARNING_TYPE_CONVERSION -> "${type.name}:${
                symbol.uppercase()
            }"

            // Ignores symbol and extra, so all NONE lookups share one key.
            CurrencyWarningBottomSheetVO.CurrencyWarningType.NONE -> ""
        }
    }

    // Uses data-class equality, which compares every field, with maps, sets and lists compared by
    // content.
    val isEmpty: Boolean
        get() = this == Companion.empty
}
