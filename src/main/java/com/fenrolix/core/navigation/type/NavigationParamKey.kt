/*
 * Defines the fixed set of navigation parameter names, each tied to the exact string used as its
 * key in raw parameter maps, plus one helper that builds the parameters for the user points web
 * page. Raw maps are keyed by these strings. toNavigationParams matches them against key to
 * produce typed maps, and queryString writes key back out when building routes. Matching is exact
 * and case-sensitive, so the stored strings, not the entry names, are what callers and routes must
 * use.
 */
package com.fenrolix.core.navigation.type

import com.fenrolix.android.entities.navigation.webview.WebViewAppBarActionIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarActionIconType
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIconType
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.data.config.userPoints
import com.fenrolix.core.helpers.DeviceHelper

enum class NavigationParamKey(val key: String) {
    Title("title"),
    Url("url"),
    Symbol("symbol"),
    Currency("currency"),
    IsGoToPositionTab("isGoToPositionTab"),
    IsGoToHoldingsTab("isGoToHoldingsTab"),
    AnalyticsEventLocation("analyticsEventLocation"),
    ChallengeType("challengeType"),
    ChallengeSubPath("challengeSubPath"),
    /**
     * The stored string differs from the entry name: only "tradingCompetitionUrl" is matched when
     * parsing and written when building a query.
     */
    TradingCompetitionName("tradingCompetitionUrl"),
    ShowControlBar("showControlBar"),
    ShowTopAppBar("showTopAppBar"),
    ShowBottomBar("showBottomBar"),
    ShowOverlayCloseIcon("showOverlayCloseIcon"),
    TopAppBarColor("topAppBarColor"),
    DetailUrl("detailUrl"),
    WebPageOverlayCloseIconAid("webPageOverlayCloseIconAid"),
    ShareMessage("shareMessage"),
    SelectAssetType("selectAssetType"),
    ExcludeCurrencies("execludeCurrencies"),
    EarnContentTabType("earnContentTabType"),
    EarnTabType("earnTabType"),
    FromCurrency("fromCurrency"),
    ToCurrency("toCurrency"),
    AmountPercent("amountPercent"),
    FromRoute("fromRoute"),
    Email("email"),
    Hash("hash"),
    EarnHistoryCurrencies("earnHistoryCurrencies"),
    SelectedEarnHistoryCurrency("selectedEarnHistoryCurrency"),
    RecommendedCurrencies("recommendedCurrencies"),
    BlockchainName("blockchainName"),
    BlockchainAsset("blockchain_asset"),
    /**
     * These strings start with a capital letter, so a lowercase "shareTradePerformanceLocation"
     * would not match and would be dropped as Unknown.
     */
    ShareTradePerformanceLocation("ShareTradePerformanceLocation"),
    ShareTradePerformanceArgument("ShareTradePerformanceArgument"),
    AllSelectionsProductType("allSelectionsProductType"),
    AllSelectionsSelectedCategory("allSelectionsSelectedCategory"),
    AllSelectionsSelectedSortingType("allSelectionsSelectedSortingType"),
    AllSelectionsSelectedSortingOrder("allSelectionsSelectedSortingOrder"),
    AllSelectionsSelectedTimeFrameInTopMovers("allSelectionsSelectedTimeFrameInTopMovers"),
    Section("section"),
    FromOrder("fromOrder"),
    LeadingIcon("leadingIcon"),
    ActionIcons("actionIcons"),
    FlashPositionAirdropEventId("flashPositionAirdropEventId"),
    RedirectionUrl("redirectionUrl"),
    ExternalServiceCode("externalServiceCode"),
    IsFromGoogleSSO("IsFromGoogleSSO"),
    CheckPasswordMustBeChanged("checkPasswordMustBeChanged"),
    Query("query"),
    PassKeyId("passKeyId"),
    RequiredMfaAuth("requiredMfaAuth"),
    MfaScope("mfaScope"),
    MfaSessionToken("mfaSessionToken"),
    RecurringId("recurringId"),
    LaunchPoolId("launchPoolId"),
    Amount("amount"),
    MinStakableAmount("minStakableAmount"),
    MaxStakableAmount("maxStakableAmount"),
    MaximalAchievableApr("maximalAchievableApr"),
    AutoConversionOn("autoConversionOn"),
    AutoConversionSupported("autoConversionSupported"),
    AvailableStakeHedge("availableStakeHedge"),
    HTTPStatus("httpStatus"),
    ErrorType("errorType"),
    LaunchPoolStakeType("launchPoolStakeType"),
    LeagueType("leagueType"),
    /**
     * Reads and writes the bare "id" key, not "addressId".
     */
    AddressId("id"),
    FirstSelectableCurrency("firstSelectableCurrency"),
    Address("address"),
    AddressParam("AddressParam"),
    Tag("tag"),
    Memo("memo"),
    UserPoints("userPoints"),
    SparksAuction("sparksAuction"),
    Period("period"),
    Day("day"),
    UseCommonWebViewUI("useCommonWebViewUI"),
    ProfileId("profileId"),
    ProfileStartTab("profileStartTab"),
    OrderAttributionType("orderAttributionType"),
    OrderFormStartType("orderFormStartType"),
    StartTriggerTimestamp("startTriggerTimestamp"),
    Timestamp("timestamp"),
    /**
     * Fallback for unmatched strings in toNavigationParams. Entries mapped here are filtered out,
     * so a raw "unknown" key is discarded as well.
     */
    Unknown("unknown"),
    AverageCost("averageCost"),
    OrderId("orderId"),
    TpSlOrderId("tpSlOrderId"),
    TpSlPriceRatio("tpSlPriceRatio"),
    TpSlPageCategory("tpSlPageCategory"),
    PnLHistoryTabType("pnLHistoryTabType"),
    FollowTab("followTab"),
    IsEditMode("isEditMode"),
    FeedId("feedId"),
    PositionId("positionId"),
    InitialEconomicEventsExpandIndexes("initialEconomicEventsExpandIndexes"),
    Code("code"),
    CampaignName("campaignName"),
    IntervalType("intervalType"),
    CompetitionUrl("competitionUrl"),
    InvitationCode("invitationCode"),
    ;

    companion object {
        /**
         * Builds a new map on each call, keyed by raw strings rather than enum entries, with the
         * same entries as NavigationParamKeySetProvider.userPointsWebViewParamKeys. Boolean flags
         * stay Boolean values, while the leading and action icons are serialized to JSON strings
         * through gson. The %0A in the share message is a percent-encoded line break placed before
         * the user points link.
         */
        fun userPointsWebViewParamKeys(deviceHelper: DeviceHelper): Map<String, Any> = mapOf(
            Url.key to deviceHelper.apiEndpoint.userPoints(),
            ShowControlBar.key to false,
            ShowTopAppBar.key to true,
            LeadingIcon.key to gson.toJson(
                WebViewAppBarLeadingIcon(WebViewAppBarLeadingIconType.Close),
            ),
            ActionIcons.key to gson.toJson(
                listOf(WebViewAppBarActionIcon(WebViewAppBarActionIconType.Share)),
            ),
            ShareMessage.key to "Join Examplex’s Spark Rewards on your USDT balance and trades%0A${deviceHelper.apiEndpoint.userPoints("")}",
        )
    }
}
