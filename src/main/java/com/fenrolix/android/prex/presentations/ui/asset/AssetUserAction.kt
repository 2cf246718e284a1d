/*
 * Turns taps, views and lifecycle events on the asset tab into analytics events and redux actions.
 * Each handler reads the current asset view data (assetVO) and the store's AppState at the moment
 * it is called. Most handlers then send an event through analyticsHelper and dispatch one or more
 * actions through the private dispatch, which logs each action before handing it to the store.
 * Where a handler both logs and dispatches, the code fixes the order, for example analytics first
 * and then navigation. Some handlers only log, and a few return UI outcomes through callbacks or
 * emitted view changes instead of acting directly.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsType
import com.fenrolix.android.domain.domain.asset.AssetChangePSwapPositionsTab
import com.fenrolix.android.domain.domain.asset.AssetChangeSpotPositionsTab
import com.fenrolix.android.domain.domain.asset.AssetClickAssetsTabAction
import com.fenrolix.android.domain.domain.asset.AssetClickBalanceTooltipAction
import com.fenrolix.android.domain.domain.asset.AssetClickBannerAction
import com.fenrolix.android.domain.domain.asset.AssetClickConversionButtonAction
import com.fenrolix.android.domain.domain.asset.AssetClickConversionButtonFromCurrencyBottomSheetAction
import com.fenrolix.android.domain.domain.asset.AssetClickCurrencyAction
import com.fenrolix.android.domain.domain.asset.AssetClickDepositButtonAction
import com.fenrolix.android.domain.domain.asset.AssetClickDepositButtonFromCurrencyBottomSheetAction
import com.fenrolix.android.domain.domain.asset.AssetClickDepositHistoryAction
import com.fenrolix.android.domain.domain.asset.AssetClickGroupSectionSymbol
import com.fenrolix.android.domain.domain.asset.AssetClickMiniChartAction
import com.fenrolix.android.domain.domain.asset.AssetClickPnlAnalysisAction
import com.fenrolix.android.domain.domain.asset.AssetClickPortfolioTabAction
import com.fenrolix.android.domain.domain.asset.AssetClickPositionHistoryAction
import com.fenrolix.android.domain.domain.asset.AssetClickRecurringButtonFromCurrencyBottomSheetAction
import com.fenrolix.android.domain.domain.asset.AssetClickSpotTradeHistoryAction
import com.fenrolix.android.domain.domain.asset.AssetClickTradeNow
import com.fenrolix.android.domain.domain.asset.AssetClickUsdtBonusLearnMoreAction
import com.fenrolix.android.domain.domain.asset.AssetClickWeeklyLeaderboardAction
import com.fenrolix.android.domain.domain.asset.AssetClickWithdrawButtonAction
import com.fenrolix.android.domain.domain.asset.AssetClickWithdrawButtonFromCurrencyBottomSheetAction
import com.fenrolix.android.domain.domain.asset.AssetPositionsBannerClickAction
import com.fenrolix.android.domain.domain.asset.AssetPositionsBannerCloseAction
import com.fenrolix.android.domain.domain.asset.AssetRefreshAction
import com.fenrolix.android.domain.domain.asset.AssetToggleBalanceAction
import com.fenrolix.android.domain.domain.asset.AssetToggleYourAssetsAction
import com.fenrolix.android.domain.domain.asset.AssetToggleYourPositionsAction
import com.fenrolix.android.domain.domain.asset.CheckRecurringBuyNudgeAction
import com.fenrolix.android.domain.domain.asset.ConvertBonusToUsdtFinishedAction
import com.fenrolix.android.domain.domain.asset.RequestConvertBonusToUsdtAction
import com.fenrolix.android.domain.domain.asset.RequestRecurringOnGoingInfoAction
import com.fenrolix.android.domain.domain.auth.RequestNotificationHasNewAction
import com.fenrolix.android.domain.domain.auth.RequestUserBlockInfoAction
import com.fenrolix.android.domain.domain.auth.RequestWeeklyLeaderBoardAction
import com.fenrolix.android.domain.domain.auth.UpdateDeviceSpecificUserDataAction
import com.fenrolix.android.domain.domain.global.ClickAttachedRedDotItemAction
import com.fenrolix.android.domain.domain.global.OpenNotificationCenterPageAction
import com.fenrolix.android.domain.domain.global.OpenSettingsPageAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.pageResources.RequestPagesResourceAction
import com.fenrolix.android.domain.domain.rewardHub.CheckRewardHubTasksAction
import com.fenrolix.android.domain.domain.rewardHub.OpenRewardHubPageAction
import com.fenrolix.android.domain.domain.rewardHub.RewardHubLandingFromAssetTab
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareHoldingNavArgument
import com.fenrolix.android.entities.asset.AssetsTab
import com.fenrolix.android.entities.asset.PortfolioTab
import com.fenrolix.android.entities.asset.PositionsTab
import com.fenrolix.android.entities.asset.RecurringBuyNudgeCategory
import com.fenrolix.android.entities.auth.isConversionBlocked
import com.fenrolix.android.entities.auth.isDepositBlocked
import com.fenrolix.android.entities.auth.isWithdrawalBlockDueToSecurityIssue
import com.fenrolix.android.entities.auth.isWithdrawalBlocked
import com.fenrolix.android.entities.auth.isWithdrawalBlocked2fa
import com.fenrolix.android.entities.auth.isWithdrawalBlockedFirstDeposit
import com.fenrolix.android.entities.common.utils.getFileNameFromUrl
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.earn.EarnStakeTab
import com.fenrolix.android.entities.earn.EarnTabType
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.rewardHub.RewardHubToolTipType
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import com.fenrolix.android.entities.weeklyLeaderboard.LeagueType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.prex.analytics.trackingName
import com.fenrolix.core.getLogTag
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.numberSign
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.websocket.assetWebSocketTopicRequester
import com.fenrolix.util.PrexLog

import java.net.URLEncoder

/**
 * Holds default implementations, so an implementer only has to supply the three helper properties,
 * the store and asset data from the inherited providers, and the two abstract scroll callbacks.
 * Members marked override fill in handlers declared by one of the inherited interfaces, such as
 * the currency bottom-sheet buttons.
 */
interface AssetUserAction : StoreProvider<AppState>, AssetVOProvider, AssetBottomSheetController,
    AssetViewModelDataProvider {
    /**
     * Every analytics event in these handlers goes through this helper; handlers that only log,
     * such as visibleBanner or clickMoreActions, depend on it entirely.
     */
    val analyticsHelper: AnalyticsHelper

    val deviceHelper: DeviceHelper

    /**
     * Written by clickLaunchpoolInTotalPortfolio under a fixed string key before it navigates to
     * the earn page.
     */
    val sharedPreferences: SharedPreferenceHelper

    /**
     * Builds the refresh action from state read at call time: the asset websocket requester, the
     * current user and whether the regulation type is spot-only. It then requests the weekly
     * leaderboard as a separate action, after the refresh.
     */
    fun refresh() {
        dispatch(
            AssetRefreshAction(
                requester = assetWebSocketTopicRequester,
                user = store.state.user,
                isSpotOnlyRegulation = store.state.regulationType.isSpotOnlyRegulation()
            )
        )
        dispatch(RequestWeeklyLeaderBoardAction)
    }

    /**
     * getOrNull makes an out-of-range index a silent no-op. For example, index 3 on a three-banner
     * list returns before anything is read or dispatched. KYC and block info come from assetVO,
     * while user id, authentication, referral flag and first-deposit time come from the store, so
     * the action carries everything its handler needs.
     */
    fun clickBanner(bannerIndex: Int) {
        val bannerVO = assetVO.bannerList.getOrNull(bannerIndex) ?: return
        val userKycStatus = assetVO.userKycStatus
        val userBlockInfo = assetVO.userBlockInfo
        val userId = store.state.user.userId
        val isAuthenticated = store.state.isAuthenticated
        val isRefer = store.state.user.isReferralSignUp
        val firstDepositAt = store.state.user.firstDepositAt

        dispatch(
            AssetClickBannerAction(
                bannerVO,
                userKycStatus,
                userBlockInfo,
                userId,
                isAuthenticated,
                isRefer,
                firstDepositAt
            )
        )
    }

    /**
     * Impression logging only, with nothing dispatched. It uses the same index guard as
     * clickBanner, and it derives the file name from the banner's image URL with
     * getFileNameFromUrl.
     */
    fun visibleBanner(bannerIndex: Int) {
        val bannerVO = assetVO.bannerList.getOrNull(bannerIndex) ?: return
        analyticsHelper.sendEvent(
            AnalyticsEvent.AssetTabBannerView,
            mapOf(
                AnalyticsEventParam.ImageName to bannerVO.name,
                AnalyticsEventParam.FileName to bannerVO.imageUrl.getFileNameFromUrl(),
                AnalyticsEventParam.ReferralUser to store.state.user.isReferralSignUp,
            ),
        )
    }

    fun clickDepositHistory() {
        dispatch(AssetClickDepositHistoryAction)
    }

    /**
     * Deposit button click handler without a specific currency.
     */
    fun clickDepositButton() {
        // The analytics event is sent before the blocking flags are read and the action is
        // dispatched, with the location fixed to "assets_tab".
        analyticsHelper.sendEvent(
            AnalyticsEvent.DepositCryptoClick,
            mapOf(
                AnalyticsEventParam.EventLocation to "assets_tab"
            )
        )

        // These three flags come from assetVO, not from the store, so they reflect whatever block
        // and KYC data the view last received.
        val isDepositBlocked = assetVO.userBlockInfo.isDepositBlocked
        val isBeforeKyc = assetVO.userKycStatus.isBeforeKyc
        val isKycResubmissionRequired = assetVO.userKycStatus.isKycResubmissionRequired

        dispatch(
            AssetClickDepositButtonAction(
                isDepositBlocked = isDepositBlocked,
                isBeforeKyc = isBeforeKyc,
                isKycResubmissionRequired = isKycResubmissionRequired
            )
        )
    }


    /**
     * Two steps in a fixed order. First a preference value is saved, then navigation opens the
     * earn page with the Earn tab and the LAUNCH_POOL content tab selected.
     */
    fun clickLaunchpoolInTotalPortfolio() {
        // save to shared pref
        sharedPreferences.saveNullable(
            key = "PREFERENCE_KEY_EARN_NAVIGATION_TYPE",
            value = "LAUNCH_POOL"
        )

        dispatch(
            PageNavigateAction(
                page = Page.EarnPage,
                param = mapOf(
                    NavigationParamKey.EarnTabType.key to EarnTabType.Earn,
                    NavigationParamKey.EarnContentTabType.key to EarnStakeTab.LAUNCH_POOL
                )
            )
        )
    }

    fun clickTradeNow() {
        dispatch(AssetClickTradeNow)
    }

    /**
     * Navigates to the order page for the given symbol and tags the order with the
     * ASSET_SPOT_TRADE attribution type. The four positional arguments after the parameter map are
     * passed to PageNavigateAction as they stand.
     */
    fun clickTradeButton(symbol: String) {
        analyticsHelper.sendEvent(AnalyticsEvent.YourPositionsTradeClick)
        dispatch(
            PageNavigateAction(
                Page.OrderPage,
                mapOf(
                    NavigationParamKey.Symbol.key to symbol,
                    NavigationParamKey.OrderAttributionType.key to OrderAttributionType.ASSET_SPOT_TRADE,
                ),
                true,
                null,
                false,
                true,
            )
        )
    }

    /**
     * The UI-level YourAssetsTab is mapped to the domain AssetsTab by the toAssetsTab extension
     * defined at the end of this interface.
     */
    fun clickAssetsTab(
        yourAssetsTab: YourAssetsTab
    ) {
        dispatch(
            AssetClickAssetsTabAction(
                selectedAssetsTab = yourAssetsTab.toAssetsTab()
            )
        )
    }

    /**
     * Logging only, with no navigation or dispatch. Whatever actually opens the deposit flow for
     * this currency has to be triggered separately.
     */
    fun clickLoggingDepositButton(currencyVO: CurrencyVO) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.SpotListButtonClick,
            mapOf(
                AnalyticsEventParam.Currency to currencyVO.currency,
                AnalyticsEventParam.EventLocation to "assets_tab",
                AnalyticsEventParam.ButtonText to "Deposit"
            )
        )
    }

    /**
     * Dispatches the same AssetClickDepositButtonAction, built from the same three flags, as
     * clickDepositButton(). Only the analytics event differs: YourHoldingsDepositClick here,
     * DepositCryptoClick there.
     */
    fun clickDepositNow() {
        analyticsHelper.sendEvent(AnalyticsEvent.YourHoldingsDepositClick)

        val isDepositBlocked = assetVO.userBlockInfo.isDepositBlocked
        val isBeforeKyc = assetVO.userKycStatus.isBeforeKyc
        val isKycResubmissionRequired = assetVO.userKycStatus.isKycResubmissionRequired

        dispatch(
            AssetClickDepositButtonAction(
                isDepositBlocked = isDepositBlocked,
                isBeforeKyc = isBeforeKyc,
                isKycResubmissionRequired = isKycResubmissionRequired
            )
        )
    }

    /**
     * Deposit button click handler from the currency bottom sheet.
     */
    override fun clickDepositButton(
        currencyVO: CurrencyVO,
        qtyInSymbol: PrexNumber,
        qtyInQuoteCurrency: PrexNumber
    ) {
        // Uses the same three flags as the no-currency variant and adds the chosen currency and
        // both quantities. No analytics event is sent from this path.
        val isDepositBlocked = assetVO.userBlockInfo.isDepositBlocked
        val isBeforeKyc = assetVO.userKycStatus.isBeforeKyc
        val isKycResubmissionRequired = assetVO.userKycStatus.isKycResubmissionRequired

        dispatch(
            AssetClickDepositButtonFromCurrencyBottomSheetAction(
                isDepositBlocked = isDepositBlocked,
                isBeforeKyc = isBeforeKyc,
                isKycResubmissionRequired = isKycResubmissionRequired,
                currency = currencyVO,
                qtyInSymbol = qtyInSymbol,
                qtyInQuoteCurrency = qtyInQuoteCurrency
            )
        )
    }

    /**
     * Collects six inputs for the withdraw action: three block-info properties, a security-issue
     * check, and two KYC states. The action receives all of them, so deciding which block applies
     * is left to its handler.
     */
    fun clickWithdrawButton() {
        val isWithdrawalBlockedDuetoFirstDeposit =
            assetVO.userBlockInfo.isWithdrawalBlockedFirstDeposit
        val isWithdrawalBlockedDue2faNotVerified =
            assetVO.userBlockInfo.isWithdrawalBlocked2fa
        val isWithdrawalBlocked =
            assetVO.userBlockInfo.isWithdrawalBlocked
        val isBeforeKyc =
            assetVO.userKycStatus.isBeforeKyc
        val isWithdrawalBlockedDueToSecurityIssue =
            isWithdrawalBlockDueToSecurityIssue(assetVO.userBlockInfo)
        val isKycResubmissionRequired = assetVO.userKycStatus.isKycResubmissionRequired

        dispatch(
            AssetClickWithdrawButtonAction(
                isWithdrawalBlockedFirstDeposit = isWithdrawalBlockedDuetoFirstDeposit,
                isWithdrawalBlocked2fa = isWithdrawalBlockedDue2faNotVerified,
                isWithdrawalBlocked = isWithdrawalBlocked,
                isBeforeKyc = isBeforeKyc,
                isWithdrawalBlockDueToSecurityIssue = isWithdrawalBlockedDueToSecurityIssue,
                isKycResubmissionRequired = isKycResubmissionRequired
            )
        )
    }

    /**
     * Withdraw button click handler from the currency bottom sheet.
     */
    override fun clickWithdrawButton(
        currencyVO: CurrencyVO,
        qtyInSymbol: PrexNumber,
        qtyInQuoteCurrency: PrexNumber
    ) {
        // Collects the same six inputs as the no-currency clickWithdrawButton and adds the
        // currency and both quantities. No analytics event is sent from this path.
        val isWithdrawalBlockedDuetoFirstDeposit =
            assetVO.userBlockInfo.isWithdrawalBlockedFirstDeposit
        val isWithdrawalBlockedDue2faNotVerified =
            assetVO.userBlockInfo.isWithdrawalBlocked2fa
        val isWithdrawalBlocked =
            assetVO.userBlockInfo.isWithdrawalBlocked
        val isWithdrawalBlockedDueToSecurityIssue =
            isWithdrawalBlockDueToSecurityIssue(assetVO.userBlockInfo)
        val isBeforeKyc =
            assetVO.userKycStatus.isBeforeKyc
        val isKycResubmissionRequired = assetVO.userKycStatus.isKycResubmissionRequired

        dispatch(
            AssetClickWithdrawButtonFromCurrencyBottomSheetAction(
                isWithdrawalBlockedFirstDeposit = isWithdrawalBlockedDuetoFirstDeposit,
                isWithdrawalBlocked2fa = isWithdrawalBlockedDue2faNotVerified,
                isWithdrawalBlocked = isWithdrawalBlocked,
                isWithdrawalBlockDueToSecurityIssue = isWithdrawalBlockedDueToSecurityIssue,
                isBeforeKyc = isBeforeKyc,
                isKycResubmissionRequired = isKycResubmissionRequired,
                currency = currencyVO,
                qtyInSymbol = qtyInSymbol,
                qtyInQuoteCurrency = qtyInQuoteCurrency
            )
        )
    }

    /**
     * Conversion only looks at the conversion block and the two KYC states; none of the
     * withdrawal-specific checks are involved.
     */
    fun clickConversionButton() {
        val isConversionBlocked = assetVO.userBlockInfo.isConversionBlocked
        val isBeforeKyc = assetVO.userKycStatus.isBeforeKyc
        val isKycResubmissionRequired = assetVO.userKycStatus.isKycResubmissionRequired

        dispatch(
            AssetClickConversionButtonAction(
                isConversionBlocked = isConversionBlocked,
                isBeforeKyc = isBeforeKyc,
                isKycResubmissionRequired = isKycResubmissionRequired
            )
        )
    }

    /**
     * Bottom-sheet variant of clickConversionButton(). It builds the same three flags and passes
     * the currency and quantities along with them.
     */
    override fun clickConversionButton(
        currencyVO: CurrencyVO,
        qtyInSymbol: PrexNumber,
        qtyInQuoteCurrency: PrexNumber
    ) {
        val isConversionBlocked = assetVO.userBlockInfo.isConversionBlocked
        val isBeforeKyc = assetVO.userKycStatus.isBeforeKyc
        val isKycResubmissionRequired = assetVO.userKycStatus.isKycResubmissionRequired

        dispatch(
            AssetClickConversionButtonFromCurrencyBottomSheetAction(
                isConversionBlocked = isConversionBlocked,
                isBeforeKyc = isBeforeKyc,
                isKycResubmissionRequired = isKycResubmissionRequired,
                currency = currencyVO,
                qtyInSymbol = qtyInSymbol,
                qtyInQuoteCurrency = qtyInQuoteCurrency
            )
        )
    }

    /**
     * listOrder is the row position supplied by the caller and is passed through unchanged,
     * together with the currency and its two quantities.
     */
    fun clickCurrency(
        listOrder: Int,
        currencyVO: CurrencyVO,
        qtyInSymbol: PrexNumber,
        qtyInQuoteCurrency: PrexNumber
    ) {
        dispatch(
            AssetClickCurrencyAction(
                listOrder = listOrder,
                currency = currencyVO,
                qtyInSymbol = qtyInSymbol,
                qtyInQuoteCurrency = qtyInQuoteCurrency
            )
        )
    }

    /**
     * Runs three steps in a fixed order. It logs the total wallet balance formatted by
     * toUsdtAmountString, persists isPortfolioBalanceDetailOpened = true for the current user id,
     * and then dispatches the mini-chart action.
     */
    fun clickMiniChart() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.AssetTabChartClick,
            mapOf(
                AnalyticsEventParam.TotalBalance to assetVO.totalWalletBalance.toUsdtAmountString(),
            )
        )

        dispatch(
            UpdateDeviceSpecificUserDataAction(
                userId = store.state.user.userId,
                isPortfolioBalanceDetailOpened = true,
            )
        )
        dispatch(AssetClickMiniChartAction)
    }

    /**
     * Logging only. The button text is fixed to "More actions" and the location to "assets_tab".
     */
    fun clickMoreActions(symbol: String) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.SpotListButtonClick,
            params = mapOf(
                AnalyticsEventParam.Currency to symbol,
                AnalyticsEventParam.EventLocation to "assets_tab",
                AnalyticsEventParam.ButtonText to "More actions"
            )
        )
    }

    /**
     * The USDT card reuses the generic more-actions event unchanged, so analytics cannot tell the
     * two entry points apart.
     */
    fun clickMoreActionsOnUSDTCard(symbol: String) {
        clickMoreActions(symbol)
    }

    /**
     * The argument is serialised to JSON with gson and then URL-encoded as UTF-8 so it can travel
     * as a single navigation parameter string. For example, a "{" becomes "%7B" and a space
     * becomes "+". The location is also passed as its own parameter, next to the encoded argument.
     */
    fun clickSharePnlButton(symbol: String) {
        val argument = ShareHoldingNavArgument(
            from = ShareTradePerformanceLocation.AssetHoldingsPanel,
            symbol = symbol,
        )
        val encodedArgument = URLEncoder.encode(
            gson.toJson(argument),
            "UTF-8"
        )

        dispatch(
            PageNavigateAction(
                Page.SharePerformancePage,
                mapOf(
                    NavigationParamKey.ShareTradePerformanceLocation.key to ShareTradePerformanceLocation.AssetHoldingsPanel,
                    NavigationParamKey.ShareTradePerformanceArgument.key to encodedArgument
                )
            )
        )
    }

    /**
     * The value numberSign() returns for the status is prepended to both texts. If it yields "-",
     * then "5.20" and "3.1%" become "-5.20" and "-3.1%". The caller should therefore pass unsigned
     * texts.
     */
    fun clickPnlAnalysis(
        unRealizedPnLStatus: PnlStatus,
        unRealizedPnlText: String,
        unRealizedPnlPercentText: String,
        from: String,
    ) {
        dispatch(
            AssetClickPnlAnalysisAction(
                unrealizedPnl = unRealizedPnLStatus.numberSign() + unRealizedPnlText,
                unrealizedPnlPercent = unRealizedPnLStatus.numberSign() + unRealizedPnlPercentText,
                from = from,
            )
        )
    }

    /**
     * Only the tab decides the destination tab name, and balanceUiData does not affect the result.
     * Spot maps to "Spot", while Perpetual and None both map to "PSwap".
     */
    fun clickUnrealizedPnlInfo(assetsTab: AssetsTab, balanceUiData: BalanceUiData) {
        when (assetsTab) {
            AssetsTab.Spot ->
                dispatch(
                    PageNavigateAction(
                        Page.PnLHistoryPage,
                        mapOf(NavigationParamKey.PnLHistoryTabType.key to "Spot")
                    )
                )

            AssetsTab.Perpetual, AssetsTab.None ->
                dispatch(
                    PageNavigateAction(
                        page = Page.PnLHistoryPage,
                        param = mapOf(NavigationParamKey.PnLHistoryTabType.key to "PSwap")
                    )
                )
        }
    }

    /**
     * Forwards the selected perpetual positions sub-tab to the store without logging.
     */
    fun clickPSwapPositionTab(positionsTab: PositionsTab) {
        dispatch(
            AssetChangePSwapPositionsTab(
                positionsTab
            )
        )
    }

    /**
     * Forwards the selected spot positions sub-tab to the store without logging.
     */
    fun clickSpotPositionTab(positionsTab: PositionsTab) {
        dispatch(
            AssetChangeSpotPositionsTab(
                positionsTab
            )
        )
    }

    /**
     * Logging only. The section type is the category's label string.
     */
    fun clickPortfolioCategoryLogging(category: BalanceUiData.Companion.PortfolioCategory) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.TotalBalanceSubTabClick,
            params = mapOf(AnalyticsEventParam.SectionType to category.label)
        )
    }

    /**
     * Logs the tab's analytics type first and then dispatches the tab change.
     */
    fun clickPortfolioTab(portfolioTab: PortfolioTab) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.AssetTabSubTabClick,
            params = mapOf(AnalyticsEventParam.TabType to portfolioTab.analyticsType())
        )
        dispatch(
            AssetClickPortfolioTabAction(portfolioTab)
        )
    }

    fun clickSpotTradeHistory() {
        dispatch(
            AssetClickSpotTradeHistoryAction
        )
    }

    fun clickPositionHistory() {
        dispatch(
            AssetClickPositionHistoryAction
        )
    }

    fun clickBalanceTooltip() {
        dispatch(
            AssetClickBalanceTooltipAction
        )
    }

    /**
     * Uses the literal keys "symbol" and "order_id" rather than NavigationParamKey entries, so the
     * cancel-preview page must read exactly these strings.
     */
    fun clickCancelSpotPendingOrderButton(symbolName: String, orderId: String) {
        dispatch(
            PageNavigateAction(
                Page.OrderCancelPreviewPage,
                param = mapOf("symbol" to symbolName, "order_id" to orderId)
            )
        )
    }

    /**
     * Analytics receives the raw PrexNumber, but navigation receives a string. A NaN or zero cost
     * becomes "" through takeIf and orEmpty, and any other value is formatted by
     * toUsdtAmountString. For example, zero arrives as an empty string.
     */
    override fun clickAverageCostUpdate(
        symbol: String,
        currency: String,
        averageCost: PrexNumber,
    ) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.StartUpdateAverageCostClick,
            mapOf(
                AnalyticsEventParam.Symbol to symbol,
                AnalyticsEventParam.AverageCost to averageCost
            )
        )

        dispatch(
            PageNavigateAction(
                page = Page.AverageCostPage,
                param = mapOf(
                    NavigationParamKey.Symbol.key to symbol,
                    NavigationParamKey.Currency.key to currency,
                    NavigationParamKey.AverageCost.key to averageCost.takeIf { !it.isNan() && it.isNotZero() }?.toUsdtAmountString().orEmpty(),
                )
            )
        )
    }

    /**
     * Logging only. Here averageCost is already a display string, unlike the PrexNumber passed to
     * clickAverageCostUpdate.
     */
    override fun clickOpenAverageCostBottomSheet(symbol: String, averageCost: String) {
        analyticsHelper.sendEvent(
            AnalyticsEvent.AverageCostClick,
            mapOf(
                AnalyticsEventParam.Symbol to symbol,
                AnalyticsEventParam.AverageCost to averageCost
            )
        )
    }

    override fun clickCloseAverageCostBottomSheet() {}

    /**
     * Nothing is dispatched here. After logging, exactly one of the three callbacks runs, so the
     * caller decides what to show. If canConvertBonusToUsdt is false, the basic-tier callback
     * runs. If it is true, the bonus-exists or no-bonus callback runs depending on the wallet
     * balance.
     */
    fun onConvertFromBonusToUsdtClick(
        onUserTierIsBasic: () -> Unit,
        onUserTierVIPAndBonusBalanceExist: () -> Unit,
        onUserTierVIPAndNoBonusBalance: () -> Unit,
    ) {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.BonusConvertToUsdtClick,
            params = mapOf(
                AnalyticsEventParam.EventClassification to "assets_tab",
                AnalyticsEventParam.VipStatus to assetVO.userTier.status.isEqualVip,
            )
        )

        val canConvert = assetVO.userTier.canConvertBonusToUsdt
        if(canConvert) {
            // A missing "AQXP" wallet entry gives null, and null?.isPositive() == true is false. A
            // missing wallet, a zero balance and a negative balance therefore all take the
            // no-bonus branch.
            val bonusBalance = (assetVO.assetPortfolioVO.walletMap["AQXP"])?.walletBalanceExclWithdrawalPending
            val isBonusBalanceExist = bonusBalance?.isPositive() == true
            if(isBonusBalanceExist) {
                onUserTierVIPAndBonusBalanceExist()
            } else {
                onUserTierVIPAndNoBonusBalance()
            }
        } else {
            onUserTierIsBasic()
        }
    }

    /**
     * Signals the store that the conversion flow has ended once the bottom sheet closes.
     */
    fun onConvertToUsdtBottomSheetClosed() {
        dispatch(ConvertBonusToUsdtFinishedAction)
    }

    /**
     * The amount requested is the "AQXP" balance excluding pending withdrawals, read at tap time.
     * If that wallet is missing, PrexNumber.ZERO is sent instead of skipping the request.
     */
    fun onConvertToUsdtInBottomSheetButtonClick() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.BonusConvertToUsdtConfirmClick,
            params = mapOf(
                AnalyticsEventParam.EventClassification to "bonus_conversion_page",
            )
        )

        val bonusBalance = (assetVO.assetPortfolioVO.walletMap["AQXP"])?.walletBalanceExclWithdrawalPending
            ?: PrexNumber.ZERO
        dispatch(RequestConvertBonusToUsdtAction(bonusBalance))
    }

    fun onClickUsdtBonusLearnMore() {
        dispatch(AssetClickUsdtBonusLearnMoreAction)
    }

    /**
     * Logs with the bonus-conversion page classification and then navigates to the main "my" page
     * without parameters.
     */
    fun onSeeYourVIPEligibilityClick() {
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.VipEligibilityCheckClick,
            params = mapOf(
                AnalyticsEventParam.EventClassification to "bonus_conversion_page",
            )
        )
        dispatch(
            PageNavigateAction(
                page = Page.MyMainPage
            )
        )
    }

    /**
     * The banner is looked up by id in the current list. If it is no longer there, for example
     * after the list has refreshed, the handler returns without logging or dispatching. The close
     * action carries the banner and the current authentication state.
     */
    fun onClickAssetsPositionsBannerClose(id: Long) {
        val vo = assetVO.assetsPositionsBanners.find { it.id == id } ?: return
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.AssetTabNudgeCloseClick,
            params = mapOf(
                AnalyticsEventParam.NudgeBodyText to vo.primaryText,
                AnalyticsEventParam.NudgeClickText to vo.linkText,
            )
        )
        dispatch(
            AssetPositionsBannerCloseAction(
                assetBanner = vo,
                isAuthenticated = store.state.isAuthenticated
            )
        )
    }

    /**
     * Abstract; each implementer decides what happens when scrolling ends.
     */
    fun onScrollFinished()

    /**
     * Abstract counterpart of onScrollFinished, called when scrolling begins.
     */
    fun onScrollStarted()

    /**
     * Uses the same id lookup and silent return as onClickAssetsPositionsBannerClose, but logs a
     * click event and dispatches the click action instead.
     */
    fun onClickAssetsPositionsBannerLink(id: Long) {
        val vo = assetVO.assetsPositionsBanners.find { it.id == id } ?: return
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.AssetTabNudgeClick,
            params = mapOf(
                AnalyticsEventParam.NudgeBodyText to vo.primaryText,
                AnalyticsEventParam.NudgeClickText to vo.linkText,
            )
        )
        dispatch(
            AssetPositionsBannerClickAction(
                assetBanner = vo,
                isAuthenticated = store.state.isAuthenticated
            )
        )
    }

    /**
     * The new-notification request runs only while assetVO already reports a new notification. The
     * reward-hub task check, the block-info request and the leaderboard request run only when
     * logged in. Page resources and recurring-buy info are requested on every resume.
     */
    fun onPageResumed() {
        if (assetVO.hasNewNotification) {
            dispatch(RequestNotificationHasNewAction)
        }
        if (store.state.isLoggedIn) {
            dispatch(
                CheckRewardHubTasksAction(
                    store.state.user.userId,
                    store.state.user.firstDepositAt
                )
            )
            dispatch(RequestUserBlockInfoAction)
            dispatch(RequestWeeklyLeaderBoardAction)
        }
        dispatch(RequestPagesResourceAction())
        dispatch(RequestRecurringOnGoingInfoAction)
    }

    /**
     * View logging only, using the same id lookup and silent return as the click and close
     * handlers.
     */
    fun onViewAssetsPositionsBanner(id: Long) {
        val vo = assetVO.assetsPositionsBanners.find { it.id == id } ?: return
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.AssetTabNudgeView,
            params = mapOf(
                AnalyticsEventParam.NudgeBodyText to vo.primaryText,
                AnalyticsEventParam.NudgeClickText to vo.linkText,
            )
        )
    }

    /**
     * The positions tab is reduced to its trackingName before dispatch, so the action carries a
     * string rather than the tab value.
     */
    fun onClickGroupSectionSymbol(
        symbolName: String,
        currentPrice: String,   // mark_price_str for perp, last_price_str for spot
        positionsTab: PositionsTab,
        numOpenPositions: Int,
        numPendingPositions: Int,
    ) {
        // Dispatched straight to the store, without the dispatch log line
        store.dispatch(
            AssetClickGroupSectionSymbol(
                symbolName = symbolName,
                currentPrice = currentPrice,
                yourPositionsTabTrackingName = positionsTab.trackingName,
                numOpenPositions = numOpenPositions,
                numPendingPositions = numPendingPositions,
            )
        )
    }

    /**
     * Opens the recurring-buy list filtered by the given short currency name.
     */
    fun clickPromoteRecurringBuyItem(
        displayShortName: String
    ) {
        dispatch(
            PageNavigateAction(
                page = Page.RecurringListPage,
                param = mapOf(
                    NavigationParamKey.Currency.key to displayShortName,
                )
            )
        )
    }
    /**
     * Only the currency name string is taken from currencyVO. The quantities are passed through as
     * they are, and no blocking or KYC flags are built for this button.
     */
    override fun clickRecurringButton(
        currencyVO: CurrencyVO,
        qtyInSymbol: PrexNumber,
        qtyInQuoteCurrency: PrexNumber
    ) {
        dispatch(
            AssetClickRecurringButtonFromCurrencyBottomSheetAction(
                currencyName = currencyVO.currency,
                qtyInSymbol = qtyInSymbol,
                qtyInQuoteCurrency = qtyInQuoteCurrency,
            )
        )
    }

    /**
     * First records the nudge check for the user. It then emits the view change that hides the
     * matching tooltip or nudge. For the bottom-centre nudge it also logs the USDT and total
     * balances.
     */
    override fun checkRecurringBuyNudgeAction(category: RecurringBuyNudgeCategory) {
        dispatch(
            CheckRecurringBuyNudgeAction(
                userId = store.state.user.userId,
                category = category
            )
        )
        when (category) {
            RecurringBuyNudgeCategory.SPOT_MORE_ACTION_TOOLTIP -> {
                viewModelDataProvider.emitChange(AssetViewChange.HideRecurringBuyMoreActionTooltip)
            }
            RecurringBuyNudgeCategory.ASSET_BOTTOM_CENTER_NUDGE -> {
                viewModelDataProvider.emitChange(AssetViewChange.HideRecurringBuyAssetBottomNudge)
                // If there is no "USDT" wallet entry, usdtBalance is null and is sent to analytics
                // as a null parameter.
                val usdt = assetVO.assetPortfolioVO.walletMap["USDT"]
                val usdtBalance = usdt?.walletBalanceExclWithdrawalPending?.takeIf {
                    usdt != null
                }?.toUsdtAmountString()
                val allBalance = assetVO.totalWalletBalance.toUsdtAmountString()
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.NewRecurringBuyClick,
                    params = mapOf(
                        AnalyticsEventParam.UsdtBalance to usdtBalance,
                        AnalyticsEventParam.TotalBalance to allBalance,
                    )
                )
            }
            RecurringBuyNudgeCategory.ASSET_BOTTOM_SHEET_TOOLTIP -> {
                viewModelDataProvider.emitChange(AssetViewChange.HideRecurringBuyAssetSheetTooltip)
            }
        }
    }

    /**
     * Dispatches first and then sends two events. The ranking-view event uses the NORMAL league, a
     * null current ranking and the VIP flag read from the store.
     */
    fun clickWeeklyLeaderboard() {
        dispatch(AssetClickWeeklyLeaderboardAction)
        analyticsHelper.sendEvent(AnalyticsEvent.AssetPageLeaderboardClick)
        analyticsHelper.sendEvent(
            AnalyticsEvent.RankingPageView,
            mapOf(
                AnalyticsEventParam.LeagueType to LeagueType.NORMAL.analyticsType(),
                AnalyticsEventParam.CurrentRanking to null,
                AnalyticsEventParam.VipStatus to this.store.state.userTier.isVip,
                AnalyticsEventParam.EventLocation to "asset_page",
            )
        )
    }

    /**
     * Runs three steps in order. It dispatches the red-dot click, logs the task type, and opens
     * the reward hub. The Task parameter is "verification" when the page resource is the
     * identity-verification bottom sheet and "deposit" otherwise.
     */
    fun clickRewardHub() {
        dispatch(
            ClickAttachedRedDotItemAction(
                redDotVO = assetVO.rewardHubTasksVO.redDotVO
            )
        )

        val pageResourceVO = assetVO.assetPageResourceVO
        analyticsHelper.sendEvent(
            event = AnalyticsEvent.RewardHubBottomSheetClick,
            params = mapOf(
                AnalyticsEventParam.Task to if(pageResourceVO.isIdentityVerificationBottomSheet()) {
                    "verification"
                } else {
                    "deposit"
                },
                AnalyticsEventParam.MoreTaskNumber to pageResourceVO.remainingTaskCount,
            )
        )

        // Provide the tooltip text only when the tooltip is shown
        val tooltipText = assetVO.rewardHubTasksVO
            .takeIf { it.showRewardHubNotiToolTipText }
            ?.let { assetVO.rewardHubNotificationVO.text }

        dispatch(
            OpenRewardHubPageAction(
                from = RewardHubLandingFromAssetTab,
                includeRedDot = assetVO.rewardHubTasksVO.redDotVO.showRedDot,
                clickedRewardHubNotiTooltipText = tooltipText,
                userId = store.state.user.userId,
                isReferralSignUp = store.state.user.isReferralSignUp,
                firstDepositAt = store.state.user.firstDepositAt,
                tooltipIsGradient = assetVO.rewardHubTasksVO.toolTipType == RewardHubToolTipType.GRADIENT
            )
        )
    }

    /**
     * The never-show flag for the VIP benefit tooltip is persisted only while that tooltip is
     * currently shown. The settings page then opens either way.
     */
    fun clickSettings() {
        if (assetVO.showDiscoverVIPBenefitToolTip) {
            dispatch(
                UpdateDeviceSpecificUserDataAction(
                    userId = store.state.user.userId,
                    neverShowDiscoverVIPBenefitToolTip = true
                )
            )
        }
        val hasNewAppVersion = assetVO.hasNewAppVersion
        dispatch(
            OpenSettingsPageAction(
                from = "assets_tab",
                hasNewAppVersion = hasNewAppVersion,
            )
        )
    }

    /**
     * Both flags are read at tap time and passed with the fixed location "assets_tab".
     */
    fun clickNotificationCenter() {
        val hasNewNotification = assetVO.hasNewNotification
        val isLoggedIn = store.state.isLoggedIn
        dispatch(
            OpenNotificationCenterPageAction(
                "assets_tab",
                hasNewNotifications = hasNewNotification,
                isLoggedIn = isLoggedIn,
            )
        )
    }

    /**
     * Logging only. The tab type is always Spot's analytics type, whatever tab is selected.
     */
    fun clickYourAssetsTooltip() {
        analyticsHelper.sendEvent(
            AnalyticsEvent.YourHoldingsTooltipClick,
            mapOf(AnalyticsEventParam.TabType to AssetsTab.Spot.analyticsType())
        )
    }

    /**
     * Dispatches the UI toggle and then persists the expanded state under
     * isPortfolioBalanceInSpotOpened for the current user.
     */
    fun toggleYourAssets(isExpanded: Boolean, yourAssetsTab: YourAssetsTab) {
        dispatch(
            AssetToggleYourAssetsAction(
                isExpand = isExpanded,
                selectedAssetsTab = yourAssetsTab.toAssetsTab()
            )
        )
        dispatch(
            UpdateDeviceSpecificUserDataAction(
                store.state.user.userId,
                isPortfolioBalanceInSpotOpened = isExpanded
            )
        )
    }

    /**
     * Same two-step pattern as toggleYourAssets, but persisted under
     * isPortfolioBalanceInPerpetualOpened.
     */
    fun toggleYourPositions(isExpanded: Boolean, yourAssetsTab: YourAssetsTab) {
        dispatch(
            AssetToggleYourPositionsAction(
                isExpand = isExpanded,
                selectedAssetsTab = yourAssetsTab.toAssetsTab()
            )
        )
        dispatch(
            UpdateDeviceSpecificUserDataAction(
                store.state.user.userId,
                isPortfolioBalanceInPerpetualOpened = isExpanded
            )
        )
    }

    /**
     * Only expanding is logged; collapsing sends no event. The toggle action is dispatched in both
     * cases.
     */
    fun toggleBalance(isExpanded: Boolean) {
        if (isExpanded) {
            analyticsHelper.sendEvent(event = AnalyticsEvent.TotalBalanceExpandClick)
        }

        dispatch(
            AssetToggleBalanceAction(
                userId = store.state.user.userId,
                isExpanded = isExpanded
            )
        )
    }

    /**
     * A one-to-one mapping. Because it is a member extension, it can only be called where this
     * interface is in scope, such as the handlers above.
     */
    fun YourAssetsTab.toAssetsTab(): AssetsTab {
        return when (this) {
            YourAssetsTab.Perpetual -> AssetsTab.Perpetual
            YourAssetsTab.Spot -> AssetsTab.Spot
            YourAssetsTab.None -> AssetsTab.None
        }
    }

    // Logs the action before handing it to the store
    private fun dispatch(action: Action) {
        PrexLog.d("${getLogTag()} action dispatched $action")
        store.dispatch(action)
    }
}
