/*
 * Maps path strings onto app screens and the navigation parameters they need. Each PageKey entry
 * pairs a path with an authentication flag and a list of regulation types, and the companion keeps
 * a lookup of entries by path in declaration order. matchedPageKeyByPath resolves a raw path to an
 * entry, retrying once with the first segment removed. getPagesAndNavParams turns that entry into
 * a list of Page destinations plus a parameter map. The query parameters of the matched path are
 * merged into every result, and the entry's own parameters win when a key appears in both.
 */
package com.fenrolix.android.domain.navigation

import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.earn.EarnTabType
import com.fenrolix.android.entities.i18n.RegulationType
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarActionIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarActionIconType
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.kotlinUtils.getNavParamsFromQueryParams
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.data.config.dailyReward
import com.fenrolix.core.data.config.earnExtraApr
import com.fenrolix.core.data.config.lowestCost
import com.fenrolix.core.data.config.rewardHub
import com.fenrolix.core.data.config.tonQuiz
import com.fenrolix.core.data.config.vipBenefits
import com.fenrolix.core.data.config.VIPEarnPool
import com.fenrolix.core.data.config.VIPExpectedBenefits
import com.fenrolix.core.data.config.VIPTrialReferrer
import com.fenrolix.core.domain.my.MyPageHistoryType
import com.fenrolix.core.domain.my.getMyPageHistoryTypeFromSubPath
import com.fenrolix.core.helpers.SharedPreferenceHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.navigation.type.NavigationParamKeySetProvider

/**
 * Each entry's path is tested as a prefix of incoming paths. When accessibleWhenAuthenticated is
 * true and the caller is not authenticated, getPagesAndNavParams returns the login dialog instead
 * of the entry's pages. cantOpenRegulation holds the RegulationType values attached to an entry
 * and defaults to an empty list.
 */
internal enum class PageKey(val path: String, val accessibleWhenAuthenticated: Boolean = false, val cantOpenRegulation: List<RegulationType> = emptyList()) {

    Assets(path = "assets"),
    Wallet(path = "wallet"),
    /**
     * TradePerpetual and TradeSpot must stay above Trade. Lookup takes the first match in
     * declaration order, and Trade would also accept "trade/perpetual/btc" because the remainder
     * "/perpetual/btc" contains a slash.
     */
    TradePerpetual(path = "trade/perpetual", accessibleWhenAuthenticated = true,  cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    TradeSpot(path = "trade/spot", accessibleWhenAuthenticated = true),
    Trade(path = "trade"),
    UserKyc(path = "user/kyc", accessibleWhenAuthenticated = true),
    Kyc(path = "kyc", accessibleWhenAuthenticated = true),
    AuthSignUp(path = "auth/signUp"),
    AuthEmailConfirmation(path = "auth/email-confirmation"),
    Order(path = "order", accessibleWhenAuthenticated = true),
    Market(path = "market"),
    NewListings(path = "newListings"),
    UserAccount(path = "user/account"),
    History(path = "history", accessibleWhenAuthenticated = true),
    EarnHistory(path = "earn-history", accessibleWhenAuthenticated = true),
    /**
     * Challenge accepts only an exact "challenge" root, so "challenge/missions" is rejected here
     * and matches ChallengeMissions below.
     */
    Challenge(path = "challenge", cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    ChallengeLaunchAirdrop(path = "challenge/launch-airdrop", cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    ChallengeMissions(path = "challenge/missions", cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    ChallengeCompetitions(path = "challenge/competitions", cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    ChallengeSparksAuction(path = "challenge/sparks-auction", cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    Earn(path = "earn", cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    EarnExtraApr(path = "earn/extra-apr", cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    Launchpool(path = "launchpool", cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    Nps(path = "nps", accessibleWhenAuthenticated = true),
    Deposit(path = "deposit", accessibleWhenAuthenticated = true),
    Referee(path = "referee", accessibleWhenAuthenticated = true),
    Referrer(path = "referrer", accessibleWhenAuthenticated = true, cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    WeeklyPnlLeaderboard(path = "weekly-pnl-leaderboard", accessibleWhenAuthenticated = true, cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    DailyReward(path = "daily-reward", accessibleWhenAuthenticated = true),
    VIPBenefits(path = "vip-benefits", accessibleWhenAuthenticated = true, cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    VIPExpectedBenefits(path = "vip/expected-benefits", accessibleWhenAuthenticated = true, cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    VIPEarnPool(path = "vip/earn-pool", cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    VIPTrialReferrer(path = "vip-trial/referrer", accessibleWhenAuthenticated = true, cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    RewardHub(path = "reward-hub", accessibleWhenAuthenticated = true, cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),

    AssetsConvert(path = "assets/convert", accessibleWhenAuthenticated = true),
    Marketing(path = "marketing"),
    AssetDepositAddress(path = "assets/depositAddress", accessibleWhenAuthenticated = true),
    UserStatus(path = "user/status", accessibleWhenAuthenticated = true),
    OAuth(path = "oauth"),
    Account(path = "account"),
    Signup(path = "signup"),
    Login(path = "login"),
    SparkReward(path = "spark/reward", accessibleWhenAuthenticated = true, cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    TONQuiz(path = "ton-quiz"),

    Recurring(path = "recurring", accessibleWhenAuthenticated = true),
    AddRecurring(path = "recurring/enter-amount", accessibleWhenAuthenticated = true),

    TradeToEarn(path = "campaign/trade-to-earn", accessibleWhenAuthenticated = false),
    Trade3mToEarn(path = "campaign/trade-3m-to-earn", accessibleWhenAuthenticated = false),

    LowestCost(path = "lowest-cost"),
    WithdrawalForm(path = "withdrawal", accessibleWhenAuthenticated = true),
    AddressBookList(path = "addressBook/list", accessibleWhenAuthenticated = true),
    AddressBookEdit(path = "addressBook/edit", accessibleWhenAuthenticated = true),
    ListingHub(path = "listing-hub", accessibleWhenAuthenticated = false),
    PnlAnalysis(path = "pnl-analysis", accessibleWhenAuthenticated = true),

    UserProfile(path = "user/profile", accessibleWhenAuthenticated = true),

    TradingIdeaFeed(path = "trading-idea-feed"),
    EconomicEvents(path = "economic-events"),
    SocialReferral(path = "social-referral", cantOpenRegulation = listOf(RegulationType.VARA_REGULATED)),
    Insights(path = "insights", accessibleWhenAuthenticated = false, cantOpenRegulation = listOf(RegulationType.VARA_REGULATED));

    companion object {
        /**
         * associateBy keeps declaration order, and matchedPageKeyByPathInternal relies on that
         * order to pick the first match. If two entries shared a path, only the later one would
         * remain in this map.
         */
        private val valuesByPath = entries.associateBy { it.path }

        /**
         * 주어진 path 값을 기반으로 일치하는 [PageKey]를 찾습니다.
         *
         * 처리 순서:
         * 1. 전체 path로 매칭 시도
         * 2. 전체 매칭 실패 시, path가 "/"를 포함하는 경우에만 첫 "/" 뒤의 subPath로 매칭 시도
         *
         * 예시:
         * - "history" → (PageKey.History, "history") 반환
         * - "oauth" → (PageKey.OAuth, "oauth") 반환 (전체 매칭)
         * - "main/oauth" → (PageKey.OAuth, "oauth") 반환 (subPath "oauth"와 매칭)
         * - "invalid/path" → (null, "invalid/path") 반환
         *
         * @param path PageKey를 찾을 때 사용할 경로 문자열 (예: "history", "main/oauth", "oauth")
         * @return 일치하는 PageKey(없으면 null)와 매칭된 경로(없으면 원래 path)의 쌍
         */
        fun matchedPageKeyByPath(path: String): Pair<PageKey?, String> {
            // 1. 전체 path로 전체 매칭 시도
            val fullPathMatch = matchedPageKeyByPathInternal(path)
            if (fullPathMatch != null) {
                return Pair(fullPathMatch, path)
            }

            // A path without a slash has no sub-path to retry, so the miss is final and the input
            // comes back unchanged.
            if (!path.contains("/")) {
                return Pair(null, path)
            }

            // 2. path가 "/"를 포함하는 경우, "/" 뒤의 subPath로 매칭 시도
            val subPath = path.substringAfter("/")
            val subPathMatch = matchedPageKeyByPathInternal(subPath)
            // On a second miss, null is paired with the original path, not the sub-path.
            if (subPathMatch == null) {
                return Pair(null, path)
            }
            // The sub-path is returned here, so callers parsing the second element see a string
            // that starts with the entry's own path.
            return Pair(subPathMatch, subPath)
        }

        /**
         * Walks the entries lazily in declaration order and keeps those whose path is a prefix of
         * the input. It returns the first entry that passes the per-entry check, or null. Entries
         * outside the special list need the part before "?" to equal their path exactly. So
         * "earn?tab=1" matches Earn, while "earn/extra-apr" is rejected by Earn and matches
         * EarnExtraApr.
         */
        private fun matchedPageKeyByPathInternal(path: String): PageKey? = valuesByPath
                .asSequence()
                .filter { path.startsWith(it.key) }
                .mapNotNull {
                    // The root drops the query string, so "order?side=buy" compares "order"
                    // against the entry path.
                    val root = path.substringBefore("?")
                    when (it.value) {
                        // subPath를 허용하는 path 특별 처리
                        Trade, TradePerpetual, TradeSpot, Order, ChallengeLaunchAirdrop,
                        ChallengeCompetitions, History, Marketing, UserProfile, SocialReferral -> {
                            // Listed entries also accept a longer path if the remainder after the
                            // entry path holds a "/" or "?". "order/perp/btcp" leaves "/perp/btcp"
                            // and matches Order. "orders" leaves "s" and is rejected.
                            if (root == it.key) {
                                it.value
                            } else {
                                val subPath = path.substring(it.key.length)
                                val hasNestedSlash = subPath.contains("/")
                                val hasQueryParam = subPath.contains("?")
                                if (hasNestedSlash || hasQueryParam) it.value else null
                            }
                        }
                        else -> if (root == it.key) it.value else null
                    }
                }
                .firstOrNull()

        /**
         * Resolves the path, applies the login gate, then builds the destinations for the matched
         * entry. An unmatched path yields an empty page list and an empty map. Some entries return
         * two pages, such as AssetsPage followed by ConversionFormV2Page.
         */
        internal fun getPagesAndNavParams(
            path: String,
            isAuthenticated: Boolean,
            endpoint: PrexApiEndpoint,
            preferenceHelper: SharedPreferenceHelper,
            navigationParamKeySetProvider: NavigationParamKeySetProvider
        ): Pair<List<Page>, Map<String, Any>> {
            // pathWithQuery is the matched portion. For "main/history/earn" it is "history/earn",
            // and branches that strip a known leading path depend on this.
            val (key, pathWithQuery)
                    = matchedPageKeyByPath(
                path = path
            )
            if (key == null) {
                return Pair(emptyList(), emptyMap())
            }
            // This gate runs before any branch. A gated entry therefore never reaches its own
            // parameter logic for an unauthenticated caller, though the final merge still adds the
            // path's query parameters to the login-dialog result.
            if (!isAuthenticated && key.accessibleWhenAuthenticated) {
                return Pair(listOf(Page.LoginDialog), emptyMap())
            }
            // This when has no else branch. Adding a PageKey entry will not compile until a branch
            // for it is added here.
            return when (key) {
                Market -> Pair(listOf(Page.MarketPage), emptyMap())
                Trade -> {
                    // For "trade/btc?x=1", the query is cut first, giving ["trade", "btc"]. The
                    // root is then dropped, leaving ["btc"].
                    val subPaths = pathWithQuery.substringBefore("?").split("/")
                    val subPathsWithoutRoot = subPaths.subList(1, subPaths.size)
                    if (subPathsWithoutRoot.isNotEmpty()) {
                        // Trade is not gated by the flag, so a bare "trade" reaches MarketPage for
                        // anyone. Only a trade path with extra segments requires login here.
                        if (isAuthenticated) {
                            Pair(
                                listOf(Page.OrderPage),
                                getOrderParamsFromSubPath(subPathsWithoutRoot, preferenceHelper)
                            )
                        } else {
                            Pair(
                                listOf(Page.LoginDialog),
                                emptyMap()
                            )
                        }
                    } else {
                        Pair(
                            listOf(Page.MarketPage),
                            emptyMap()
                        )
                    }
                }
                TradePerpetual, TradeSpot -> {
                    // The split runs on the full string, query included.
                    // "trade/perpetual/btc?lev=10" becomes ["trade", "perpetual", "btc?lev=10"],
                    // and removing the first two segments leaves ["btc?lev=10"].
                    val subPaths = pathWithQuery.split("/")
                    val subPathsWithoutRoot = subPaths.subList(2, subPaths.size)
                        .mapIndexed { index, value ->
                            val isLast = index == subPaths.size - 3
                            if (isLast && value.contains("?")) value else value.substringBefore("?")
                        }
                    // "trade/perpetual?x=1" splits into two segments, leaves nothing after the
                    // first two, and falls back to MarketPage.
                    if (subPathsWithoutRoot.isNotEmpty()) {
                        Pair(
                            listOf(Page.OrderPage),
                            getOrderParamsFromSubPath(subPathsWithoutRoot, preferenceHelper)
                        )
                    } else {
                        Pair(
                            listOf(Page.MarketPage),
                            emptyMap()
                        )
                    }
                }
                // A bare "order" gives an empty list, which is still passed to
                // getOrderParamsFromSubPath, with no MarketPage fallback.
                Order -> {
                    // EX) subPaths = ["order", "perp", "btcp", "112312312312"]
                    val subPaths = pathWithQuery.substringBefore("?").split("/")
                    // EX) subPathsWithoutRoot = ["perp", "btcp", "112312312312"]
                    val subPathsWithoutRoot = subPaths.subList(1, subPaths.size)
                    Pair(listOf(Page.OrderPage), getOrderParamsFromSubPath(subPathsWithoutRoot, preferenceHelper))
                }

                NewListings -> Pair(listOf(Page.ListingHubPage), emptyMap())
                Challenge, ChallengeLaunchAirdrop, ChallengeMissions, ChallengeCompetitions, ChallengeSparksAuction -> {
                    val subPaths = pathWithQuery.substringBefore("?").split("/")
                    // The invitation code is read from the query and defaults to "" when absent. A
                    // non-empty code switches the destination from EarnPage to
                    // RegisterInfluencerCompetitionPage.
                    val invitationCode = pathWithQuery.getNavParamsFromQueryParams()[NavigationParamKey.InvitationCode.key] ?: ""
                    val pages = if (invitationCode.isNotEmpty()) listOf(Page.RegisterInfluencerCompetitionPage) else listOf(Page.EarnPage)
                    // The tab type is put first, so the sub-path mapper can overwrite it, and the
                    // invitation code is put last, so the mapper cannot. The also block sits
                    // outside the safe call, so it runs even when the map has no ChallengeType,
                    // and saveNullable then receives null.
                    val params = mutableMapOf<String, Any>().apply {
                        put(NavigationParamKey.EarnTabType.key, EarnTabType.Challenges)
                        putAll(getChallengeSubPathMapper(subPaths.subList(1, subPaths.size)))
                        put(NavigationParamKey.InvitationCode.key, invitationCode)
                        (get(NavigationParamKey.ChallengeType.key) as? ChallengeType)
                            ?.name
                            .also { name -> preferenceHelper.saveNullable("PREFERENCE_KEY_CHALLENGE_NAVIGATION_TYPE", name) }
                    }
                    Pair(pages, params)
                }
                Earn -> Pair(listOf(Page.EarnPage), emptyMap())
                // The content tab is passed as the raw string "LAUNCH_POOL", not as an enum value.
                Launchpool -> Pair(
                    listOf(Page.EarnPage),
                    mapOf(
                        NavigationParamKey.EarnContentTabType.key to "LAUNCH_POOL",
                    )
                )
                Deposit -> Pair(
                    listOf(Page.SelectAssetFullPage),
                    mapOf(
                        NavigationParamKey.SelectAssetType.key to SelectAssetType.DEPOSIT,
                    )
                )
                DailyReward -> Pair(
                    listOf(Page.WebPage),
                    mapOf(
                        NavigationParamKey.Url.key to endpoint.dailyReward(),
                        NavigationParamKey.ShowControlBar.key to false,
                        NavigationParamKey.ShowTopAppBar.key to true,
                    )
                )
                RewardHub -> Pair(
                    listOf(Page.WebPage),
                    mapOf(
                        NavigationParamKey.Url.key to endpoint.rewardHub(preferenceHelper),
                        NavigationParamKey.ShowControlBar.key to false,
                        NavigationParamKey.ShowTopAppBar.key to true,
                        NavigationParamKey.Title.key to "Reward Hub",
                    )
                )
                VIPBenefits -> Pair(
                    listOf(Page.WebPage),
                    mapOf(
                        NavigationParamKey.Url.key to endpoint.vipBenefits(),
                        NavigationParamKey.UseCommonWebViewUI.key to true
                    )
                )

                VIPEarnPool -> Pair(
                    listOf(Page.WebPage),
                    mapOf(
                        NavigationParamKey.Url.key to endpoint.VIPEarnPool(),
                        NavigationParamKey.UseCommonWebViewUI.key to true
                    )
                )

                VIPExpectedBenefits -> Pair(
                    listOf(Page.WebPage),
                    mapOf(
                        NavigationParamKey.Url.key to endpoint.VIPExpectedBenefits(),
                        NavigationParamKey.ShowOverlayCloseIcon.key to true,
                        NavigationParamKey.ShowControlBar.key to false,
                        NavigationParamKey.ShowBottomBar.key to false
                    )
                )
                VIPTrialReferrer -> Pair(
                    listOf(Page.WebPage),
                    mapOf(
                        NavigationParamKey.Url.key to endpoint.VIPTrialReferrer(),
                        NavigationParamKey.ShowOverlayCloseIcon.key to true,
                        NavigationParamKey.ShowControlBar.key to false,
                    )
                )
                Assets, Wallet -> Pair(listOf(Page.AssetsPage), emptyMap())
                // Both KYC paths open two pages in this order: MyMainPage, then
                // IdentifyVerificationPage.
                UserKyc, Kyc -> Pair(listOf(Page.MyMainPage, Page.IdentifyVerificationPage), emptyMap())
                UserAccount -> Pair(listOf(Page.WebPage), getUserAccountParamsFromSubPath(endpoint, pathWithQuery))
                Nps -> Pair(listOf(Page.UserNpsPage), emptyMap())
                Referee -> Pair(listOf(Page.RefereePage), emptyMap())
                Referrer -> Pair(listOf(Page.ReferrerPage), emptyMap())
                WeeklyPnlLeaderboard -> {
                    val queryParams = pathWithQuery.getNavParamsFromQueryParams()
                    // With no "interval" query parameter, the string "WEEKLY" is handed to
                    // IntervalType.fromString.
                    val intervalString = queryParams["interval"] ?: "WEEKLY"
                    val intervalType = IntervalType.fromString(intervalString)
                    Pair(listOf(Page.WeeklyLeaderboardPage), mapOf(NavigationParamKey.IntervalType.key to intervalType))
                }
                AuthSignUp, AuthEmailConfirmation -> {
                    Pair(listOf(Page.EmailConfirmationPage), emptyMap())
                }
                AssetsConvert -> Pair(
                    listOf(Page.AssetsPage, Page.ConversionFormV2Page), emptyMap()
                )

                AssetDepositAddress -> Pair(
                    listOf(Page.AssetsPage, Page.DepositFormPage), emptyMap()
                )

                History -> {
                    // For "history/earn?x=1", removePrefix leaves "/earn?x=1", and cutting at "?"
                    // leaves "/earn". That string is mapped to a MyPageHistoryType. EARN opens the
                    // native earn history, and every other type opens a web page.
                    val type = pathWithQuery.removePrefix("history")
                        .substringBefore("?")
                        .getMyPageHistoryTypeFromSubPath()
                    if (type == MyPageHistoryType.EARN) {
                        Pair(
                            listOf(Page.EarnHistoryPage), emptyMap()
                        )
                    } else {
                        Pair(
                            listOf(Page.WebPage), getHistorySubPathMapper(type, endpoint)
                        )
                    }
                }
                EarnHistory -> Pair(
                    listOf(Page.EarnHistoryPage), emptyMap()
                )
                Marketing -> {
                    Pair(listOf(Page.WebPage), getMarketingParamsFromSubPath(endpoint, pathWithQuery))
                }

                EarnExtraApr -> Pair(
                    listOf(Page.WebPage),
                    mapOf(
                        NavigationParamKey.Url.key to endpoint.earnExtraApr(),
                        NavigationParamKey.UseCommonWebViewUI.key to true,
                    )
                )

                UserStatus -> Pair(listOf(Page.WebPage), getUserStatusParamsFromSubPath(endpoint, pathWithQuery))
                OAuth -> Pair(listOf(Page.OAuthPage), emptyMap())
                Account -> Pair(listOf(Page.MyMainPage), emptyMap())
                // An authenticated caller gets no pages for Signup. Only a signed-out caller is
                // sent to SignUpPage.
                Signup -> Pair(if(isAuthenticated) emptyList() else listOf(Page.SignUpPage), emptyMap())
                // Login follows the same rule as Signup, but a signed-out caller is sent to
                // AssetsPage.
                Login -> Pair(if(isAuthenticated) emptyList() else listOf(Page.AssetsPage), emptyMap())
                // The parameter map comes whole from the provider. As with the other branches,
                // query parameters are merged beneath it.
                SparkReward -> Pair(listOf(Page.WebPage), navigationParamKeySetProvider.userPointsWebViewParamKeys)
                // ActionIcons is passed as a JSON string produced by gson from a one-element list
                // holding a Close icon, not as a list object.
                TONQuiz -> Pair(
                    listOf(Page.WebPage), mapOf(
                        NavigationParamKey.Url.key to endpoint.tonQuiz(),
                        NavigationParamKey.ShowControlBar.key to false,
                        NavigationParamKey.ShowTopAppBar.key to true,
                        NavigationParamKey.ActionIcons.key to gson.toJson(listOf(
                            WebViewAppBarActionIcon(WebViewAppBarActionIconType.Close)
                        )),
                    )
                )

                Recurring -> Pair(listOf(Page.RecurringListPage), emptyMap())
                AddRecurring -> Pair(listOf(Page.AddRecurringPage), emptyMap())

                TradeToEarn -> Pair(listOf(Page.WebPage), navigationParamKeySetProvider.tradeToEarnWebViewParamKeys)

                AddressBookList -> Pair(listOf(Page.AddressBookListPage), emptyMap())
                AddressBookEdit -> Pair(listOf(Page.AddressBookEditPage), emptyMap())
                WithdrawalForm -> Pair(listOf(Page.WithdrawalFormPage), emptyMap())
                Trade3mToEarn -> Pair(listOf(Page.WebPage), navigationParamKeySetProvider.trade3mToEarnWebViewParamKeys)
                LowestCost -> Pair(
                    listOf(Page.WebPage),
                    mapOf(
                        NavigationParamKey.Url.key to endpoint.lowestCost(),
                        NavigationParamKey.UseCommonWebViewUI.key to true
                    )
                )
                ListingHub -> Pair(listOf(Page.ListingHubPage), emptyMap())
                PnlAnalysis -> Pair(listOf(Page.PnLHistoryPage), emptyMap())
                // This branch parses the original path rather than pathWithQuery.
                // "user/profile/abc/trading-activity" gives raw "abc/trading-activity", profileId
                // "abc" and start tab "TradingActivity".
                UserProfile -> {
                    val pages = listOf(Page.ProfilePage)
                    val params = buildMap{
                        val raw = runCatching {
                            path.substringAfter(PageKey.UserProfile.path).drop(1)
                        }.getOrDefault("")
                        // "user/profile" alone leaves raw "". Splitting that gives [""], so
                        // profileId is empty and later becomes the literal placeholder "{" + key +
                        // "}". Any second segment other than "trading-activity", or none at all,
                        // yields "Performance".
                        val segments = raw.split("/")
                        val profileId   = segments.getOrNull(0) ?: ""
                        val profileType = segments.getOrElse(1) { "Performance" }.let {
                            if (it == "trading-activity") "TradingActivity" else "Performance"
                        }
                        // 값이 비어 있으면 "{키}" 형태의 자리표시자를 넣음
                        put(NavigationParamKey.ProfileId.key, profileId.ifEmpty { "{${NavigationParamKey.ProfileId.key}}" })
                        put(NavigationParamKey.ProfileStartTab.key, profileType.ifEmpty { "{${NavigationParamKey.ProfileStartTab.key}}" })
                    }

                    Pair(pages, params)
                }
                TradingIdeaFeed -> Pair(listOf(Page.TradingIdeaFeedPage), emptyMap())
                EconomicEvents -> Pair(listOf(Page.EconomicEventsPage), emptyMap())
                // Like UserProfile, this branch reads the original path.
                SocialReferral -> {
                    val (campaignName, referralCode) = runCatching {
                        // For "social-referral/summer?code=AB12", campaignName is "summer" and
                        // referralCode is "AB12". The code is everything after the first "code="
                        // to the end of the string, and it is "" when "code=" is absent. If
                        // "social-referral/" is not in the path, substringAfter returns the whole
                        // path, so campaignName is the path up to "?".
                        val campaignName = path.substringAfter("social-referral/").substringBefore("?")
                        val referralCode = path.substringAfter("code=", "")
                        Pair(campaignName, referralCode)
                    }.getOrNull() ?: Pair(null, null)

                    // Both values come from substringAfter or substringBefore, so the pair built
                    // above holds non-null strings and the map always carries both keys.
                    Pair(
                        listOf(Page.SocialReferralPage),
                        if (campaignName != null && referralCode != null) {
                            mapOf(
                                NavigationParamKey.CampaignName.key to campaignName,
                                NavigationParamKey.Code.key to referralCode
                            )
                        } else {
                            emptyMap()
                        }
                    )
                }
                Insights -> Pair(listOf(Page.InsightsPage), emptyMap())
            }.let {
                // Every branch's result passes through here. In Map plus, entries from the
                // right-hand map replace equal keys on the left, so branch parameters override
                // same-named query parameters.
                Pair(it.first, pathWithQuery.getNavParamsFromQueryParams() + it.second)
            }
        }
    }

    /**
     * Applies the given function to this entry's path and returns the result. The path itself is
     * not changed.
     */
    inline fun path(transform: (String) -> String): String {
        return transform(path)
    }
}
