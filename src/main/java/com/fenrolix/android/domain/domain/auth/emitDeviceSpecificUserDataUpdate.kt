/*
 * Builds an updated copy of a user's device-specific settings from a partial update action and
 * emits it as a change action. The stored record is read from processor.userRepository first, then
 * each field is resolved against the action: a non-null action value wins, otherwise the stored
 * value is kept. One map is edited per key instead of replaced, while other collection fields such
 * as shownLaunchpoolIds and shownRewardHubTooltipTextMap are swapped in whole when given. The
 * function only emits and writes nothing back through the repository itself.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs as an extension on the action flow collector, so the result reaches the caller's flow
 * through emit; the userId from the action both keys the lookup and tags the emitted action.
 */
internal suspend fun FlowCollector<Action>.emitDeviceSpecificUserDataUpdate(
    action: UpdateDeviceSpecificUserDataAction,
    processor: AuthActionProcessor,
) {
    val userId = action.userId
    // The stored record is the base for every field, so an action carrying only one non-null value
    // changes just that field; if this call throws, the exception leaves the function and nothing
    // is emitted.
    val oldData = processor.userRepository.getDeviceSpecificUserData(userId = userId)
    // Values not given by the action keep what is stored
    val newData = oldData.copy(
        neverShowMissedVIPBenefitsBottomSheet = action.neverShowMissedVIPBenefitsBottomSheet
            ?: oldData.neverShowMissedVIPBenefitsBottomSheet,
        neverShowCurrencyWarningBottomSheetMap = action.neverShowAdditionalTransactionIdentifierAlert?.let { pair ->
            oldData.neverShowCurrencyWarningBottomSheetMap.toMutableMap().apply {
                // The pair is read as key and flag: a true flag stores the key with true, and a
                // false flag deletes the key rather than storing false, so this path never adds a
                // false entry. For example, a stored map {A=true} with pair (B, true) becomes
                // {A=true, B=true}, and with pair (A, false) it becomes empty.
                if (pair.second) {
                    set(pair.first, pair.second)
                } else {
                    // Working on a toMutableMap copy keeps oldData's map untouched while the copy
                    // is edited; removing a key that is absent leaves the copy unchanged.
                    remove(pair.first)
                }
            }
        } ?: oldData.neverShowCurrencyWarningBottomSheetMap
        ,
        displayLeverageType = action.displayLeverageType
            ?: oldData.displayLeverageType,
        expandCumulativeEarningDetailBox = action.expandCumulativeEarningDetailBox
            ?: oldData.expandCumulativeEarningDetailBox,
        neverShowOrderRecurringEntryViewTooltip = action.neverShowOrderRecurringEntryViewTooltip
            ?: oldData.neverShowOrderRecurringEntryViewTooltip,
        shownRewardHubTooltipTextMap = action.shownRewardHubTooltipTextMap
            ?: oldData.shownRewardHubTooltipTextMap,
        neverShowDiscoverVIPBenefitToolTip = action.neverShowDiscoverVIPBenefitToolTip
            ?: oldData.neverShowDiscoverVIPBenefitToolTip,
        neverShowStakeHedgeNudgeTooltip = action.neverShowStakeHedgeNudgeTooltip
            ?: oldData.neverShowStakeHedgeNudgeTooltip,
        shouldCheckShowAPRAllocationToolTip = action.shouldCheckShowAPRAllocationToolTip
            ?: oldData.shouldCheckShowAPRAllocationToolTip,
        isSparkLaunchPoolBannerClicked = action.isSparkLaunchPoolBannerClicked
            ?: oldData.isSparkLaunchPoolBannerClicked,
        isSparkLaunchPoolJoinBottomSheetShown = action.isSparkLaunchPoolJoinBottomSheetShown
            ?: oldData.isSparkLaunchPoolJoinBottomSheetShown,
        shownLaunchpoolIds = action.shownLaunchpoolIds
            ?: oldData.shownLaunchpoolIds,
        showStakeTabRedDot = action.showStakeTabRedDot
            ?: oldData.showStakeTabRedDot,
        neverShowLowTradeCostBanner = action.neverShowLowTradeCostBanner
            ?: oldData.neverShowLowTradeCostBanner,
        showAssetCenterRecurringBuyNudge = action.showAssetCenterRecurringBuyNudge
            ?: oldData.showAssetCenterRecurringBuyNudge,
        showRecurringBuyMoreActionTooltip = action.showRecurringBuyMoreActionTooltip
            ?: oldData.showRecurringBuyMoreActionTooltip,
        showRecurringBuyAssetSheetTooltip = action.showRecurringBuyAssetSheetTooltip
            ?: oldData.showRecurringBuyAssetSheetTooltip,
        redDotShownSymbolsInOrderFormStatsTab = action.redDotShownSymbolsInOrderFormStatsTab
            ?: oldData.redDotShownSymbolsInOrderFormStatsTab,
        isPortfolioBalanceDetailOpened = action.isPortfolioBalanceDetailOpened
            ?: oldData.isPortfolioBalanceDetailOpened,
        isPortfolioBalanceInPerpetualOpened = action.isPortfolioBalanceInPerpetualOpened
            ?: oldData.isPortfolioBalanceInPerpetualOpened,
        isPortfolioBalanceInSpotOpened = action.isPortfolioBalanceInSpotOpened
            ?: oldData.isPortfolioBalanceInSpotOpened,
        shareToPositionFeed = action.shareToPositionFeed
            ?: oldData.shareToPositionFeed,
        hasSharedToPositionFeed = action.hasSharedToPositionFeed
            ?: oldData.hasSharedToPositionFeed,
        shareToPositionFeedNudgeViewedTimestamp = action.shareToPositionFeedNudgeViewedTimestamp
            ?: oldData.shareToPositionFeedNudgeViewedTimestamp,
        shareToPositionFeedNudgeViewedCount = action.shareToPositionFeedNudgeViewedCount
            ?: oldData.shareToPositionFeedNudgeViewedCount,
        feedRedDotShown = action.feedRedDotShown
            ?: oldData.feedRedDotShown,
        isDefaultPiPModeEnableChecked = action.isDefaultPiPModeEnableChecked
            ?: oldData.isDefaultPiPModeEnableChecked,
        enablePipMode = action.enablePipMode
            ?: oldData.enablePipMode,
        showWarningAlertWhenTryAddPositionDuringProfitBoosted = action.showWarningAlertWhenTryAddPositionDuringProfitBoosted
            ?: oldData.showWarningAlertWhenTryAddPositionDuringProfitBoosted,
        showWarningAlertWhenTryFlipPositionDuringProfitBoosted = action.showWarningAlertWhenTryFlipPositionDuringProfitBoosted
            ?: oldData.showWarningAlertWhenTryFlipPositionDuringProfitBoosted,
        showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted = action.showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted
            ?: oldData.showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted,
        selectedPriceChangeTimeFrameInPerp = action.selectedPriceChangeTimeFrameInPerp
            ?: oldData.selectedPriceChangeTimeFrameInPerp,
        selectedPriceChangeTimeFrameInSpot = action.selectedPriceChangeTimeFrameInSpot
            ?: oldData.selectedPriceChangeTimeFrameInSpot,
        showSocialReferralJoinTooltip = action.showSocialReferralJoinTooltip
            ?: oldData.showSocialReferralJoinTooltip,
        hasShownSocialRewardWithBoostBottomSheet = action.hasShownSocialRewardWithBoostBottomSheet
            ?: oldData.hasShownSocialRewardWithBoostBottomSheet,
    )
    // Exactly one change action is emitted per call, carrying the full merged record rather than
    // only the changed fields.
    emit(
        DeviceSpecificUserDataChangedAction(
            userId = userId,
            deviceSpecificUserData = newData,
        )
    )
}
