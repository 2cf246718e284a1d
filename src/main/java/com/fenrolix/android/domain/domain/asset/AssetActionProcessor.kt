/*
 * Handles asset-page actions in a redux-style store by mapping each incoming action type to a flow
 * of follow-up actions, analytics calls or navigation. The init block installs one actionProcessor
 * that merges many transformers, each typed on a single action class and usually delegating to a
 * helper object built with this processor. Those helpers reach repositories and helpers through
 * the internal constructor properties, which with requestAssetInfoInProgres form the state shared
 * between them. The remaining methods resolve a banner redirect into a navigation action, log
 * banner analytics, and keep per-user flags and the closed-airdrop list in shared preferences.
 */
package com.fenrolix.android.domain.domain.asset

import com.google.gson.reflect.TypeToken
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsKycLevel
import com.fenrolix.android.domain.data.repositories.WalletRepository
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.rewardHub.OpenRewardHubPageAction
import com.fenrolix.android.domain.domain.rewardHub.RewardHubLandingFromBannerImage
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.entities.asset.AssetBannerVO
import com.fenrolix.android.entities.asset.AssetPageResourceVO
import com.fenrolix.android.entities.auth.UserBlockVO
import com.fenrolix.android.entities.auth.UserVO
import com.fenrolix.android.entities.auth.isDepositBlocked
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.entities.common.utils.getFileNameFromUrl
import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty
import com.fenrolix.android.entities.currency.BlockchainInfoVO
import com.fenrolix.android.entities.currency.CurrencyVO
import com.fenrolix.android.entities.depositCurrencyBlockchainNameKey
import com.fenrolix.android.entities.navigation.RoutingType
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.ActionProcessor
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.auth.mfa.repository.MFARepository
import com.fenrolix.core.Logger
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.error.HttpErrorHandler
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.DeviceHelper
import com.fenrolix.core.helpers.ResourceHelper
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.helpers.tti.TTIHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.repository.AssetRepository
import com.fenrolix.core.repository.ChallengeRepository
import com.fenrolix.core.repository.RemoteConfigRepository
import com.fenrolix.core.repository.SnapshotRepository
import com.fenrolix.core.repository.UserRepository
import com.fenrolix.core.repository.remoteConfig.RemoteConfigRepositoryV2
import com.fenrolix.core.repository.websocket.WebSocketDataSource
import com.fenrolix.core.repository.websocket.WebSocketRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge
import kotlinx.datetime.Instant
import com.fenrolix.android.kotlinRedux.actionTransformer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll

/**
 * Implements HttpErrorHandler by forwarding every interface member to the injected
 * httpErrorHandler, so the processor itself can be handed to anything expecting that interface;
 * every other dependency is internal so module code holding this processor can reach it.
 */
class AssetActionProcessor(
    internal val webSocketDataSource: WebSocketDataSource,
    internal val walletRepository: WalletRepository,
    internal val mfaRepository: MFARepository,
    internal val userRepository: UserRepository,
    internal val snapshotRepository: SnapshotRepository,
    internal val webSocketRepository: WebSocketRepository,
    internal val challengeRepository: ChallengeRepository,
    internal val sharedPreferenceHelper: SharedPreferenceHelper,
    internal val analyticsHelper: AnalyticsHelper,
    internal val remoteConfigRepository: RemoteConfigRepository,
    internal val remoteConfigRepositoryV2: RemoteConfigRepositoryV2,
    internal val ttiHelper: TTIHelper,
    internal val deviceHelper: DeviceHelper,
    private val httpErrorHandler: HttpErrorHandler,
    internal val assetRepository: AssetRepository,
    internal val navDestinationMapper: NavDestinationMapper,
    internal val resourceHelper: ResourceHelper,
) : ActionProcessor<AppState>(), HttpErrorHandler by httpErrorHandler {

    companion object {
        const val MAX_RECEIVE_API_RETRY_COUNT = 5
    }

    /**
     * Starts false and is never changed by the code in this class; as an internal var it is
     * mutable state shared with whatever module code holds this processor.
     */
    internal var requestAssetInfoInProgres = false

    init {
        // The lambda reads the transformer properties only when the store invokes it, so they are
        // set by then even though they are declared below this block; merge collects all of them
        // at once and interleaves their outputs with no ordering between transformers.
        actionProcessor = { actions ->
            merge(
                requestAssetInfo(actions),
                assetDispose(actions),
                assetLaunched(actions),
                assetRefresh(actions),
                assetClickBalanceExpand(actions),
                assetClickBalanceTooltip(actions),
                assetClickCurrency(actions),
                assetClickDepositButton(actions),
                assetClickDepositButtonFromCurrencyBottomSheet(actions),
                assetClickConversionButton(actions),
                assetClickConversionButtonFromCurrencyBottomSheet(actions),
                assetClickWithdrawButton(actions),
                assetClickWithdrawButtonFromCurrencyBottomSheet(actions),
                assetClickRecurringButtonFromCurrencyBottomSheet(actions),
                assetClickBanner(actions),
                assetClickAssetsTab(actions),
                assetToggleYourPositions(actions),
                assetToggleYourAssets(actions),
                assetClickGroupSectionSymbol(actions),
                assetChangePSwapPositionsTab(actions),
                assetClickPnlAnalysis(actions),
                assetClickWeeklyLeaderboard(actions),
                handleFundingFeeLearnMoreClick(actions),
                assetClickPositionHistory(actions),
                assetClickDepositHistory(actions),
                pendingTpSlSettingClickLoggingAction(actions),
                referralAdBarClickAction(actions),
                convertBonusToUsdt(actions),
                assetAirdropShareBannerClose(actions),
                assetPositionsBannerClickAction(actions),
                assetPositionsBannerCloseAction(actions),
                checkRecurringBuyNudgeAction(actions),
                requestRecurringOnGoingInfo(actions),
                assetClickSpotTradeHistory(actions),
                assetClickTradeNow(actions),
                requestAssetsBalanceHistory(actions),
                requestAssetClickPortfolioTab(actions),
            )
        }
    }

    /**
     * A fresh transformer is built for each incoming action, so anything that must persist between
     * actions has to live on this processor rather than in the helper.
     */
    internal val requestAssetInfo = actionTransformer<RequestAssetInfoAction> { action ->
        RequestAssetInfoTransformer(this).transform(action)
    }

    internal val assetDispose = actionTransformer<AssetDisposeAction> { action ->
        AssetDisposeTransformer(this)(action)
    }

    internal val assetLaunched = actionTransformer<AssetLaunchedAction> { action ->
        assetLaunchedTransform(action)
    }

    internal val assetRefresh = actionTransformer<AssetRefreshAction> { action ->
        AssetRefreshEffect(this)(action)
    }

    internal val assetClickBalanceExpand = actionTransformer<AssetToggleBalanceAction> { action ->
        AssetToggleBalanceEffect(this)(action)
    }

    /**
     * Inside flow { } the receiver is the FlowCollector, so passing this lets the helper emit
     * straight into the returned flow.
     */
    internal val assetClickBalanceTooltip = actionTransformer<AssetClickBalanceTooltipAction> { action ->
        flow<Action> { emitAssetClickBalanceTooltip(this) }
    }

    /**
     * Wrapping the call in flow { } defers it until the merged flow collects this transformer, and
     * the returned flow carries only what the helper emits.
     */
    internal val assetClickCurrency = actionTransformer<AssetClickCurrencyAction> { action ->
        flow<Action> { sendAssetClickCurrencyAnalytics(action) }
    }

    internal val assetClickDepositButton = actionTransformer<AssetClickDepositButtonAction> { action ->
        flow<Action> { depositButtonActionFlow(this, action) }
    }

    /**
     * this@AssetActionProcessor is needed because a bare this here would be the FlowCollector, not
     * the processor the handler expects.
     */
    internal val assetClickDepositButtonFromCurrencyBottomSheet = actionTransformer<AssetClickDepositButtonFromCurrencyBottomSheetAction> { action ->
        flow<Action> { emitAll(AssetActionProcessorClickDepositHandler(this@AssetActionProcessor)(action)) }
    }

    internal val assetClickConversionButton = actionTransformer<AssetClickConversionButtonAction> { action ->
        AssetClickConversionButtonTransformer(this).transform(action)
    }

    internal val assetClickConversionButtonFromCurrencyBottomSheet = actionTransformer<AssetClickConversionButtonFromCurrencyBottomSheetAction> { action ->
        AssetClickConversionButtonFromCurrencyBottomSheetTransformer(this).transform(action)
    }

    internal val assetClickWithdrawButton = actionTransformer<AssetClickWithdrawButtonAction> { action ->
        assetClickWithdrawButtonTransform(action)
    }

    internal val assetClickWithdrawButtonFromCurrencyBottomSheet = actionTransformer<AssetClickWithdrawButtonFromCurrencyBottomSheetAction> { action ->
        assetClickWithdrawButtonFromCurrencyBottomSheetTransform(action)
    }

    internal val assetClickRecurringButtonFromCurrencyBottomSheet = actionTransformer<AssetClickRecurringButtonFromCurrencyBottomSheetAction> { action ->
        assetClickRecurringButtonFromCurrencyBottomSheetTransform(action)
    }

    internal val assetClickBanner = actionTransformer<AssetClickBannerAction> { action ->
        ClickBannerEffect(this)(action)
    }

    internal val assetClickAssetsTab = actionTransformer<AssetClickAssetsTabAction> { action ->
        ClickAssetsTabEffect(this)(action)
    }

    /**
     * Unlike most helpers here, the action goes into the constructor and effect() produces the
     * flow.
     */
    internal val assetToggleYourPositions = actionTransformer<AssetToggleYourPositionsAction> { action ->
        AssetToggleYourPositionsEffect(this, action).effect()
    }

    internal val assetToggleYourAssets = actionTransformer<AssetToggleYourAssetsAction> { action ->
        AssetToggleYourAssetsEffect(this, action).effect()
    }

    internal val assetClickGroupSectionSymbol = actionTransformer<AssetClickGroupSectionSymbol> { action ->
        AssetClickGroupSectionEffect(this, action).effect()
    }

    internal val assetChangePSwapPositionsTab = actionTransformer<AssetChangePSwapPositionsTab> { action ->
        AssetChangePSwapPositionsTabTransformer(this)(action)
    }

    internal val assetClickPnlAnalysis = actionTransformer<AssetClickPnlAnalysisAction> { action ->
        AssetClickPnlAnalysisTransformer(this)(action)
    }

    internal val assetClickWeeklyLeaderboard = actionTransformer<AssetClickWeeklyLeaderboardAction> { action ->
        flow<Action> { emitAll(AssetClickWeeklyLeaderboardHandler(this@AssetActionProcessor)(action)) }
    }

    internal val handleFundingFeeLearnMoreClick = actionTransformer<AssetClickUsdtBonusLearnMoreAction> { action ->
        flow<Action> { emitAll(AssetClickUsdtBonusLearnMoreHandler(this@AssetActionProcessor)(action)) }
    }

    internal val assetClickPositionHistory = actionTransformer<AssetClickPositionHistoryAction> { action ->
        flow<Action> { emitAll(AssetClickPositionHistoryHandler(this@AssetActionProcessor)(action)) }
    }

    /**
     * Called with the FlowCollector, this resolves to a function overload taking a collector
     * rather than to the property of the same name.
     */
    internal val assetClickDepositHistory = actionTransformer<AssetClickDepositHistoryAction> { action ->
        flow<Action> { assetClickDepositHistory(this) }
    }

    internal val pendingTpSlSettingClickLoggingAction = actionTransformer<PendingTpSlSettingClickAction> { action ->
        flow<Action> { sendPendingTpSlSettingClickEvent(action) }
    }

    internal val referralAdBarClickAction = actionTransformer<ReferralAdBarClickAction> { action ->
        referralAdBarClickTransform(action)
    }

    internal val convertBonusToUsdt = actionTransformer<RequestConvertBonusToUsdtAction> { action ->
        convertBonusToUsdtTransform(action)
    }

    internal val assetAirdropShareBannerClose = actionTransformer<AssetAirdropShareBannerCloseAction> { action ->
        airdropShareBannerCloseTransform(action)
    }

    internal val assetPositionsBannerClickAction = actionTransformer<AssetPositionsBannerClickAction> { action ->
        assetPositionsBannerClickTransform(action)
    }

    internal val assetPositionsBannerCloseAction = actionTransformer<AssetPositionsBannerCloseAction> { action ->
        assetPositionsBannerCloseTransform(action)
    }

    internal val checkRecurringBuyNudgeAction = actionTransformer<CheckRecurringBuyNudgeAction> { action ->
        flow<Action> { emitRecurringBuyNudgeUpdate(action) }
    }

    /**
     * As with assetClickDepositHistory, the collector argument selects a function overload instead
     * of this property.
     */
    internal val requestRecurringOnGoingInfo = actionTransformer<RequestRecurringOnGoingInfoAction> { action ->
        flow<Action> { requestRecurringOnGoingInfo(this) }
    }

    internal val assetClickSpotTradeHistory = actionTransformer<AssetClickSpotTradeHistoryAction> { action ->
        SpotTradeHistoryEffect(this)(action)
    }

    internal val assetClickTradeNow = actionTransformer<AssetClickTradeNow> { action ->
        TradeNowEffect(this)(action)
    }

    internal val requestAssetsBalanceHistory = actionTransformer<RequestAssetsBalanceHistory> { action ->
        BalanceHistoryEffect(this)(action)
    }

    internal val requestAssetClickPortfolioTab = actionTransformer<AssetClickPortfolioTabAction> { action ->
        AssetClickPortfolioTabEffect(this)(action)
    }

    // Shows the KYC or deposit completed nudge only once per user.
    internal fun checkShowDepositCompletedNudge(userId: Long, assetPageResource: AssetPageResourceVO): AssetPageResourceVO {
        // Both flags are keyed by user id, so each account on the device tracks its own shown
        // state, and they default to false when never saved.
        val shownKycCompleted = sharedPreferenceHelper.load("$userId/PREFERENCE_KEY_SHOWN_KYC_COMPLETED", false)
        val shownDepositCompleted = sharedPreferenceHelper.load("$userId/PREFERENCE_KEY_SHOWN_DEPOSIT_COMPLETED", false)
        // The KYC check runs first, so when both nudges qualify only one shows per call: with a
        // claimable identity task and deposit text set, the first call saves the KYC flag and
        // returns true, the second saves the deposit flag and returns true, and the third returns
        // false.
        if (assetPageResource.isRewardHubIdentityTaskClaimable && !shownKycCompleted) {
            // The flag is saved before the sheet is displayed, so the nudge counts as shown even
            // if the UI never renders it.
            sharedPreferenceHelper.save("$userId/PREFERENCE_KEY_SHOWN_KYC_COMPLETED", true)
            return assetPageResource.copy(
                showBottomSheet = true,
            )
        }
        if (assetPageResource.depositTaskBottomSheetText.isNotNullOrEmpty() && !shownDepositCompleted) {
            sharedPreferenceHelper.save("$userId/PREFERENCE_KEY_SHOWN_DEPOSIT_COMPLETED", true)
            return assetPageResource.copy(
                showBottomSheet = true,
            )
        }
        // Always returns a copy with false, so a showBottomSheet of true carried in from an
        // earlier resource is cleared.
        return assetPageResource.copy(showBottomSheet = false)
    }

    // Prefers the blockchain last used for deposit, else the first one that allows deposits.
    internal fun getDepositAvailableBlockChainInfo(currency: CurrencyVO): BlockchainInfoVO? {
        // Returns null for the empty currency before any preference lookup.
        if (currency == CurrencyVO.empty()) {
            return null
        }
        // The key is built from the currency code, and an empty string default means no chain was
        // saved for that currency.
        val savedBlockchainName = sharedPreferenceHelper.load(depositCurrencyBlockchainNameKey(currency.currency), "")
        if (savedBlockchainName.isEmpty()) {
            // Null when no chain of this currency allows deposits.
            return currency.blockchainInfo.firstOrNull { it.depositAvailable }
        }
        // A saved name that is no longer in blockchainInfo, or whose chain has deposits disabled,
        // falls back to the first deposit-enabled chain.
        return currency.blockchainInfo.firstOrNull { it.blockchainName == savedBlockchainName && it.depositAvailable }
            ?: currency.blockchainInfo.firstOrNull { it.depositAvailable }
    }

    /**
     * Compares redirectPage against the rawValue of known redirect pages and emits at most one
     * action into the collector. Each parameter matters only for one branch: the KYC, block and
     * toast flags for deposit, userId, referral and firstDepositAt for the reward hub, and
     * isAuthenticated and routingType for the fallback mapper.
     */
    internal suspend fun navigatePage(
        collector: FlowCollector<Action>,
        redirectPage: String,
        userKycStatus: UserKycStatusVO,
        userBlockInfo: List<UserBlockVO>,
        routingType: RoutingType,
        userId: Long,
        isAuthenticated: Boolean,
        isReferralSignUp: Boolean,
        firstDepositAt: Instant?,
        showNoDepositToast: Boolean,
    ) {
        when (redirectPage) {
            // The referrer page is told it was opened from the "Banner" route.
            AssetBannerVO.RedirectPage.REFERRER.rawValue -> {
                collector.emit(
                    PageNavigateAction(
                        Page.ReferrerPage,
                        mapOf(NavigationParamKey.FromRoute.key to "Banner"),
                    )
                )
            }
            AssetBannerVO.RedirectPage.REWARD_HUB.rawValue -> {
                collector.emit(
                    OpenRewardHubPageAction(
                        RewardHubLandingFromBannerImage,
                        userId = userId,
                        isReferralSignUp = isReferralSignUp,
                        firstDepositAt = firstDepositAt,
                    )
                )
            }
            AssetBannerVO.RedirectPage.DEPOSIT.rawValue -> {
                // Passes the deposit-block inputs to checkDepositBlock with an empty trailing
                // block, so no extra work is attached to this branch.
                collector.checkDepositBlock(
                    userKycStatus.isBeforeKyc,
                    userKycStatus.isKycResubmissionRequired,
                    userBlockInfo.isDepositBlocked,
                    showNoDepositToast,
                    dispatcher = dispatcher,
                    resourceHelper = resourceHelper,
                ) { }
            }
            AssetBannerVO.RedirectPage.ACCOUNT.rawValue -> {
                // The account page opens with no navigation parameters.
                collector.emit(PageNavigateAction(Page.MyMainPage))
            }
            else -> {
                // Any redirect value not matched above is resolved by navDestinationMapper.
                collector.emit(
                    navDestinationMapper(
                        redirectPage,
                        isAuthenticated,
                        routingType = routingType,
                    )
                )
            }
        }
    }

    /**
     * Sends one or two analytics events per banner click: the asset-tab banner click always, then
     * a referral event for a referee redirect or a KYC event for KYC redirects.
     */
    internal fun shotAssetBannerClickLogging(
        assetBanner: AssetBannerVO,
        redirectPage: String,
        userKycStatus: UserKycStatusVO,
        isReferralSignUp: Boolean,
    ) {
        // Only "earn" and "launchpool" are reported as the event type; any other redirect sends
        // null for that parameter.
        val eventType = if (redirectPage == "earn" || redirectPage == "launchpool") redirectPage else null
        analyticsHelper.sendEvent(
            AnalyticsEvent.AssetTabBannerClick,
            mapOf(
                AnalyticsEventParam.ImageName to assetBanner.name,
                AnalyticsEventParam.FileName to assetBanner.imageUrl.getFileNameFromUrl(),
                AnalyticsEventParam.ReferralUser to isReferralSignUp,
                AnalyticsEventParam.EventType to eventType,
            )
        )
        // Non-KYC redirects return here, so only KYC and USER_KYC reach the KYC event below; a
        // referee redirect, for example, sends the banner event and the referral event, then
        // returns.
        if (redirectPage != AssetBannerVO.RedirectPage.KYC.rawValue &&
            redirectPage != AssetBannerVO.RedirectPage.USER_KYC.rawValue
        ) {
            if (redirectPage == AssetBannerVO.RedirectPage.REFEREE.rawValue) {
                analyticsHelper.sendEvent(
                    AnalyticsEvent.ReferralBannerClick,
                    mapOf(
                        AnalyticsEventParam.EventLocation to "assets_tab",
                        AnalyticsEventParam.BannerType to assetBanner.name,
                        AnalyticsEventParam.ReferType to "referee",
                    )
                )
            }
            return
        }
        val currentKYCLevel = userKycStatus.currentKYCLevel
        // BannerText is filled with the image file name taken from the URL, the same value sent as
        // FileName above.
        analyticsHelper.sendEvent(
            AnalyticsEvent.KycBannerClick,
            mapOf(
                AnalyticsEventParam.KycLevel to analyticsKycLevel(currentKYCLevel),
                AnalyticsEventParam.BannerText to assetBanner.imageUrl.getFileNameFromUrl(),
            )
        )
    }

    // Closed airdrop symbols are cached per user id as one JSON map.
    internal fun SharedPreferenceHelper.saveAirdropSymbolClosedList(
        user: UserVO,
        update: (List<String>) -> List<String>,
    ): List<String> {
        // Reads the whole JSON cache, applies update to this user's list, writes the map back and
        // returns the new list. Any exception, such as malformed stored JSON, is logged and yields
        // an empty list without saving, so the update result is dropped.
        return try {
            // An empty user leaves storage untouched, and this return exits the whole function
            // from inside try.
            if (user.isEmpty) {
                return emptyList()
            }
            val userIdKey = user.userId.toString()
            // The anonymous TypeToken subclass keeps the generic Map<String, List<String>> type so
            // Gson can build typed lists instead of raw objects.
            val cacheTypeToken = object : TypeToken<Map<String, List<String>>>() {}
            // An empty stored string is treated as no cache at all.
            val cachedJson = load("ASSET_LAUNCH_AIRDROP_SETTING", "").takeIf { it.isNotEmpty() }
            // A stored JSON null also falls through to an empty map through the safe calls.
            val cache = cachedJson
                ?.let { gson.fromJson<Map<String, List<String>>>(it, cacheTypeToken.type) }
                ?.toMutableMap()
                ?: mutableMapOf()
            // Example: stored {"12":["BTC"]} for user 12 with update adding "ETH" gives
            // ["BTC","ETH"]; a user with no entry starts from an empty list.
            val closedList = update(cache[userIdKey] ?: emptyList())
            val updatedCache = cache.toMutableMap()
            updatedCache[userIdKey] = closedList
            // The full map is rewritten, so entries for every other user on the device are carried
            // over on each save.
            save("ASSET_LAUNCH_AIRDROP_SETTING", gson.toJson(updatedCache))
            closedList
        } catch (e: Exception) {
            Logger.w("Assets", "saveAirdropSymbolClosedList exception ${e.message}")
            emptyList()
        }
    }

    /**
     * Read-only counterpart using the same preference key and JSON format; it never writes, and
     * errors or an empty user give an empty list.
     */
    internal fun SharedPreferenceHelper.loadAirdropSymbolClosedList(user: UserVO): List<String> {
        return try {
            if (user.isEmpty) {
                return emptyList()
            }
            val userId = user.userId
            val cacheTypeToken = object : TypeToken<Map<String, List<String>>>() {}
            val cachedJson = load("ASSET_LAUNCH_AIRDROP_SETTING", "").takeIf { it.isNotEmpty() }
            val cache = cachedJson
                ?.let { gson.fromJson<Map<String, List<String>>>(it, cacheTypeToken.type) }
                ?.toMutableMap()
                ?: mutableMapOf()
            // User ids are stored as string keys, so the lookup converts the id the same way the
            // save does.
            cache[userId.toString()] ?: emptyList()
        } catch (e: Exception) {
            Logger.w("Assets", "loadAirdropSymbolClosedList exception ${e.message}")
            emptyList()
        }
    }
}
