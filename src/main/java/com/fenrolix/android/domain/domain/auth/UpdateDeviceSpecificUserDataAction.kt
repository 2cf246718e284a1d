/*
 * Declares an AuthAction subtype that carries a required user id plus a long list of optional
 * values. Most of the optional values are Boolean flags. The others are a Pair of a String and a
 * Boolean, a String-to-Boolean map, sets of Long ids and String symbols, a timestamp, a count, a
 * leverage display type and two price-change time frames. Any code that handles AuthAction values
 * can receive it.
 */
package com.fenrolix.android.domain.domain.auth

import com.fenrolix.android.entities.my.displayLeverageSetting.DisplayLeverageType
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame

/**
 * As a data class, it gets equals, hashCode, toString and copy over every constructor field, so
 * two instances with identical values compare equal. Callers use named arguments to set only the
 * fields they need. Every other field keeps its default, which is null for all of them except
 * neverShowLowTradeCostBanner, which is false.
 */
data class UpdateDeviceSpecificUserDataAction(
  val userId: Long,
  val neverShowMissedVIPBenefitsBottomSheet: Boolean? = null,
  val neverShowAdditionalTransactionIdentifierAlert: Pair<String, Boolean>? = null,
  val displayLeverageType: DisplayLeverageType? = null,
  val expandCumulativeEarningDetailBox: Boolean? = null,
  val neverShowOrderRecurringEntryViewTooltip: Boolean? = null,
  val neverShowDiscoverVIPBenefitToolTip: Boolean? = null,
  val shownRewardHubTooltipTextMap: Map<String, Boolean>? = null,
  val neverShowStakeHedgeNudgeTooltip: Boolean? = null,
  val shouldCheckShowAPRAllocationToolTip: Boolean? = null,
  val isSparkLaunchPoolBannerClicked: Boolean? = null,
  val isSparkLaunchPoolJoinBottomSheetShown: Boolean? = null,
  val shownLaunchpoolIds: Set<Long>? = null,
  val showStakeTabRedDot: Boolean? = null,
  val neverShowLowTradeCostBanner: Boolean? = false,
  val showAssetCenterRecurringBuyNudge: Boolean? = null,
  val showRecurringBuyMoreActionTooltip: Boolean? = null,
  val showRecurringBuyAssetSheetTooltip: Boolean? = null,
  val redDotShownSymbolsInOrderFormStatsTab: Set<String>? = null,
  val isPortfolioBalanceDetailOpened: Boolean? = null,
  val isPortfolioBalanceInPerpetualOpened: Boolean? = null,
  val isPortfolioBalanceInSpotOpened: Boolean? = null,
  val shareToPositionFeed: Boolean? = null,
  val hasSharedToPositionFeed: Boolean? = null,
  val shareToPositionFeedNudgeViewedTimestamp: Long? = null,
  val shareToPositionFeedNudgeViewedCount: Int? = null,
  val feedRedDotShown: Boolean? = null,
  val isDefaultPiPModeEnableChecked: Boolean? = null,
  val enablePipMode: Boolean? = null,
  val showWarningAlertWhenTryAddPositionDuringProfitBoosted: Boolean? = null,
  val showWarningAlertWhenTryFlipPositionDuringProfitBoosted: Boolean? = null,
  val showWarningAlertWhenTryOrderInOneWayModeDuringProfitBoosted: Boolean? = null,
  val selectedPriceChangeTimeFrameInPerp: PriceChangeTimeFrame? = null,
  val selectedPriceChangeTimeFrameInSpot: PriceChangeTimeFrame? = null,
  val showSocialReferralJoinTooltip: Boolean? = null,
  val hasShownSocialRewardWithBoostBottomSheet: Boolean? = null,
): AuthAction()
