/*
 * Turns each navigable screen into a path string. Page is a sealed class, and each of its data
 * objects picks a Route and either a fixed segment or a builder lambda. getPath(params) asks the
 * builder first and falls back to the route prefix plus the fixed segment, logging when params are
 * given but cannot be used. Builders read values either as raw string keys, using a braced
 * placeholder when a key is missing, or through toNavigationParams with a list of
 * NavigationParamKey entries. rawPath caches the result of the no-argument call on first read.
 */
package com.fenrolix.core.navigation

import com.fenrolix.core.Logger
import com.fenrolix.core.navigation.type.NavigationPageType
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.navigation.type.navValue
import com.fenrolix.core.navigation.type.queryString
import com.fenrolix.core.navigation.type.toNavigationParams
import com.fenrolix.core.navigation.type.transform
import java.net.URLEncoder

/**
 * Sealed base for every destination. Each subclass is a singleton built through one of the two
 * constructors, so a page carries either a fixed segment or a builder, never both. Because the
 * hierarchy is sealed, a when over Page can be exhaustive, and a new destination is added as
 * another object here.
 */
sealed class Page : PathProvider {

    /**
     * Computed on first read and then cached for the object's life. The lazy delegate also matters
     * for order: property initializers run before the secondary constructor bodies assign route,
     * path and getPath, so an eager call here would see them unset.
     */
    val rawPath: String by lazy {
        // Calls the no-argument getPath overload, so any builder runs without caller-supplied
        // values.
        getPath()
    }

    /**
     * Route group whose prefix, taken from getPath(route), comes before every path this page
     * produces.
     */
    val route: Route
    /**
     * Fixed trailing segment for simple pages, such as "splash". It is null when the page was
     * built with a builder lambda.
     */
    private val path: String?
    private val getPath: ((Route, Map<String, Any?>?) -> String?)?

    constructor(
        route: Route,
        path: String,
    ) {
        // Fixed-path constructor. path is non-null and the builder stays null, so getPath(params)
        // always takes the prefix + path fallback for these pages.
        this.route = route
        this.path = path
        // A null builder is what makes getPath?.invoke yield null below, and that selects the
        // fixed-path branch.
        this.getPath = null
    }

    /**
     * Builder constructor. The lambda receives this page's route and the caller's map, or null,
     * and must return the whole path with the prefix included.
     */
    constructor(
        route: Route,
        getPath: ((Route, Map<String, Any?>?) -> String?),
    ) {
        this.route = route
        // path is left null, so if the builder returns null, requireNotNull in getPath(params)
        // throws IllegalArgumentException instead of building a path.
        this.path = null
        this.getPath = getPath
    }

    /**
     * Resolves the final path: the builder result first, the fixed segment second. For example,
     * SplashPage has no builder, so with null params it returns getPath(Route.Root) + "splash".
     * TfaPage's builder returns the prefix + "tfa?" + its query, so the fallback is never reached
     * for it.
     */
    override fun getPath(params: Map<String, Any?>?): String {
        // The two branches differ only in what the builder receives and in logging. With a null
        // map the fallback is silent; with a non-null map that reaches the fallback, an error is
        // logged.
        return if (params == null) {
            // With no builder, the safe call yields null. With a builder, the lambda runs with
            // null args, and the string-key builders then emit braced placeholders such as
            // "{symbol}".
            val getPathResult = getPath?.invoke(route, null)
            if (getPathResult != null) getPathResult
            else {
                // Reached for fixed-path pages, or when a builder returns null. In the second case
                // path is null, so this throws with the message "path is null".
                requireNotNull(path) { "path is null" }
                // The two parts are joined with no separator, so the route prefix must supply any
                // slash between the group and the segment.
                getPath(route) + path
            }
        } else {
            // The caller's map is passed to the builder as it is. Which entries reach the path
            // depends on the keys that builder reads.
            val pathResultWithParam = getPath?.invoke(route, params)
            // A non-null builder result wins outright, even from a lambda that ignores args, such
            // as the one in EditProfilePage.
            if (pathResultWithParam != null) {
                pathResultWithParam
            } else {
                // Fixed-path pages land here whenever params are given. A null builder result with
                // no path throws, naming the page and the params in the message.
                requireNotNull(path) { "getPath of $this with param $params is null" }
                // Logs under the "Navigation" tag on every such call and then carries on, so the
                // params never reach the path.
                Logger.e(tag = "Navigation", message = "Param based $this.getPath is ignored. Only $path is used.", trackId ="PA-128")
                // Same fallback as the null-params branch, so a fixed page produces the same path
                // whatever map is passed.
                getPath(route) + path
            }
        }
    }


    // splash
data object SplashPage :
        Page(Route.Root, "splash")

    // tfa
    data object TfaPage :
        Page(
            Route.MyPage,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.MfaScope,
                )
                "${getPath(route)}tfa?$queryString"
            },
        )

/**
 * Like every fixed page, this one returns prefix + "loginDialog" whether or not params are given.
 * Passing params only adds the error log.
 */
data object LoginDialog :
        Page(Route.MyPage, "loginDialog")

    // signUp
data object SignUpPage :
        Page(Route.MyPage, "signUp")

    // passkey management
    data object PassKeyManagePage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(NavigationParamKey.CheckPasswordMustBeChanged)
                "${getPath(route)}passKeyManage?$queryString"
            },
        )

    // passkey verification
    data object PasskeyVerificationPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.MfaScope,
                    NavigationParamKey.PassKeyId,
                    NavigationParamKey.MfaSessionToken,
                    NavigationParamKey.RequiredMfaAuth,
                )
                "${getPath(route)}passkeyVerification?$queryString"
            },
        )

    // google sso sign up
    data object GoogleSSOSignUpPage :
        Page(
            Route.MyPage,
            getPath = { route, args ->
                val googleSSOToken = args?.get("google_sso_token") ?: "{google_sso_token}"
                val signInEmail = args?.get("sign_mail") ?: "{sign_mail}"
                "${getPath(route)}googleSSOSignUp?google_sso_token=$googleSSOToken&sign_mail=$signInEmail"
            },
        )

    // email verification
    data object EmailVerificationPage :
        Page(
            Route.MyPage,
            getPath = { route, args ->
                val signMail = args?.get("sign_mail") ?: "{sign_mail}"
                "${getPath(route)}emailVerificationPage?sign_mail=$signMail"
            },
        )

    // email confirmation
    data object EmailConfirmationPage :
        Page(
            Route.MyPage,
            { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.Email,
                    NavigationParamKey.Hash,
                    NavigationParamKey.IsFromGoogleSSO,
                )
                "${getPath(route)}emailConfirmationPage?$queryString"
            },
        )


    // orderForm
    data object OrderPage :
        Page(
            Route.Order,
            getPath = { route, args ->
                val params = args.toNavigationParams()
                val queryString = params.queryString(
                    NavigationParamKey.IsGoToPositionTab,
                    NavigationParamKey.IsGoToHoldingsTab,
                    NavigationParamKey.OrderAttributionType,
                    NavigationParamKey.OrderFormStartType,
                    NavigationParamKey.StartTriggerTimestamp,
                    NavigationParamKey.AnalyticsEventLocation,
                    NavigationParamKey.Timestamp,
                )
                "${getPath(route)}${params.navValue(NavigationParamKey.Symbol)}/order?$queryString"
            },
        )
    /**
     * The symbol is a path segment rather than a query value. With mapOf("symbol" to "ABC") the
     * result is prefix + "ABC/leverage", and with no such entry it is prefix +
     * "{symbol}/leverage".
     */
    data object LeveragePage :
        Page(
            Route.Order,
            getPath = { route, args ->
                val symbol = args?.get("symbol") ?: "{symbol}"
                "${getPath(route)}$symbol/leverage"
            },
        )

    /**
     * The value goes in through string interpolation, so any type is accepted and rendered with
     * toString. With mapOf("category" to "x") the result is prefix + "categoryDetail?category=x".
     */
    data object CategoryDetailPage :
        Page(
            Route.Market,
            getPath = { route, args ->
                val category = args?.get("category") ?: "{category}"
                "${getPath(route)}categoryDetail?category=$category"
            },
        )

    // Social
    data object SocialReferralPage :
        Page(
            Route.Social,
            getPath = { route, args ->
                val navParams = args.toNavigationParams()
                "${getPath(route)}-referral/${navParams.navValue(
                    NavigationParamKey.CampaignName,
                )}?${navParams.queryString(
                    NavigationParamKey.Code,
                )}"
            },
        )

    // profile
    data object ProfilePage :
        Page(
            Route.User,
            getPath = { route, args ->
                val navParams = args.toNavigationParams()
                "${getPath(route)}profile/${navParams.navValue(
                    NavigationParamKey.ProfileId,
                )}/${navParams.navValue(NavigationParamKey.ProfileStartTab)}?${
                    navParams.queryString(
                        NavigationParamKey.AnalyticsEventLocation,
                    )
                }"
            },
        )
    /**
     * The builder ignores args, so, unlike a fixed-path page, this one never reaches the logging
     * fallback when params are passed. The result is always prefix + "editProfile".
     */
    data object EditProfilePage :
        Page(
            Route.User,
            getPath = { route, args ->
                "${getPath(route)}editProfile"
            },
        )

    /**
     * The segment "setting" is also used under Route.PriceAlert and Route.AddressBook, so only the
     * route prefix tells these paths apart.
     */
    data object ProfileSettingPage :
        Page(Route.User, "setting")

    /**
     * The profile id becomes a path segment through navValue, and only FollowTab goes into the
     * query.
     */
    data object UserFollowPage :
        Page(
            Route.User,
            getPath = { route, args ->
                val navParams = args.toNavigationParams()
                "${getPath(route)}follow/${navParams.navValue(NavigationParamKey.ProfileId)}?${navParams.queryString(
                    NavigationParamKey.FollowTab,
                )}"
            },
        )

    /**
     * Symbol, IsEditMode and FeedId all go into the query, so no path segment depends on args.
     */
    data object CreatePostPage :
        Page(
            Route.User,
            getPath = { route, args ->
                val navParams = args.toNavigationParams()
                "${getPath(route)}createPost?${
                    navParams.queryString(
                        NavigationParamKey.Symbol, NavigationParamKey.IsEditMode, NavigationParamKey.FeedId,
                    )
                }"
            },
        )

    /**
     * The url value is URL-encoded, as WebPage encodes its Url param, so it stays a single query
     * value.
     */
    data object MaintenancePage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val url = args?.get("url")?.let { value ->
                    (value as? String)?.let { URLEncoder.encode(it, "UTF-8") } ?: value
                } ?: "{url}"
                "${getPath(route)}maintenance?url=$url"
            },
        )

    // symbolInfoPip
    data object SymbolInfoPipPage :
        Page(
            Route.Order,
            getPath = { route, args ->
                val queryString = args.toNavigationParams()
                    .queryString(NavigationParamKey.Symbol)
                getPath(route) + "symbolInfoPip?" + queryString
            },
        )


    // adjust leverage error
    data object AdjustLeverageErrorPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val queryString = args.toNavigationParams()
                    .queryString(NavigationParamKey.HTTPStatus, NavigationParamKey.ErrorType)
                "${getPath(route)}adjustLeverageError?$queryString"
            },
        )

    // add position
    data object AddPositionPage :
        Page(
            Route.Position,
            getPath = { route, args ->
                val symbol = args?.get("symbol") ?: "{symbol}"
                val positionId = args?.get("positionId") ?: "{positionId}"
                val orderAttributionType = args?.get("order_attribution_type") ?: "{order_attribution_type}"
                "${getPath(route)}addPosition?symbol=$symbol&positionId=$positionId&order_attribution_type=$orderAttributionType"
            },
        )

    // adjust funds
    data object AdjustFundsPage :
        Page(
            Route.Position,
            getPath = { route, args ->
                val symbol = args?.get("symbol") ?: "{symbol}"
                val positionId = args?.get("positionId") ?: "{positionId}"
                val adjustFundsPageCategory = args?.get("AdjustFundsPageCategory") ?: "{AdjustFundsPageCategory}"
                val orderAttributionType = args?.get("order_attribution_type") ?: "{order_attribution_type}"

                "${getPath(route)}adjustFunds?symbol=$symbol&positionId=$positionId&AdjustFundsPageCategory=$adjustFundsPageCategory&order_attribution_type=$orderAttributionType"
            },
        )

    // average cost
    data object AverageCostPage :
        Page(
            Route.Position,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.Symbol,
                    NavigationParamKey.Currency,
                    NavigationParamKey.AverageCost,
                )
                "${getPath(route)}averageCost?$queryString"
            },
        )

    // close order form
    data object ClosePreviewPage :
        Page(
            Route.Position,
            getPath = { route, args ->
                val positionId = args?.get("positionId") ?: "{positionId}"
                val symbol = args?.get("symbol") ?: "{symbol}"
                val orderAttributionType = args?.get("order_attribution_type") ?: "{order_attribution_type}"
                "${getPath(route)}preview?positionId=$positionId&symbol=$symbol&order_attribution_type=$orderAttributionType"
            },
        )

    // close result
    data object CloseResultPage :
        Page(
            Route.Position,
            getPath = { route, args ->
                val positionId = args?.get("positionId") ?: "{positionId}"
                val symbol = args?.get("symbol") ?: "{symbol}"
                val orderAttributionType = args?.get("order_attribution_type") ?: "{order_attribution_type}"
                "${getPath(route)}close/result?positionId=$positionId&symbol=$symbol&order_attribution_type=$orderAttributionType"
            },
        )

    // partial close
    data object PositionPartialClosePage :
        Page(
            Route.Position,
            getPath = { route, args ->
                val positionId = args?.get("positionId") ?: "{positionId}"
                val symbol = args?.get("symbol") ?: "{symbol}"
                val orderAttributionType = args?.get("order_attribution_type") ?: "{order_attribution_type}"
                "${getPath(route)}partialClose?positionId=$positionId&symbol=$symbol&order_attribution_type=$orderAttributionType"
            },
        )

    /**
     * Reads seven raw string keys, each falling back to its braced name. The spellings mix styles
     * ("orderId", "TpSlPageCategory", "tpsl_orderId", "closing_price"), and a caller must match
     * each one exactly or the placeholder appears in its place.
     */
    data object TpSlPage :
        Page(
            Route.Position,
            getPath = { route, args ->
                val symbol = args?.get("symbol") ?: "{symbol}"
                val positionId = args?.get("positionId") ?: "{positionId}"
                val orderId = args?.get("orderId") ?: "{orderId}"
                val tpSlPageCategory = args?.get("TpSlPageCategory") ?: "{TpSlPageCategory}"
                val closingPrice = args?.get("closing_price") ?: "{closing_price}"
                val tpSlOrderId = args?.get("tpsl_orderId") ?: "{tpsl_orderId}"
                val orderAttributionType = args?.get("order_attribution_type") ?: "{order_attribution_type}"

                "${getPath(route)}setTpSl?symbol=$symbol&positionId=$positionId&orderId=$orderId&TpSlPageCategory=$tpSlPageCategory&closing_price=$closingPrice&tpsl_orderId=$tpSlOrderId&order_attribution_type=$orderAttributionType"
            },
        )

    // ConversionResultPage
    data object ConversionResultPage :
        Page(Route.Conversion, "result")
    /**
     * Builds prefix + "formV2?" + a query from FromCurrency, ToCurrency and AmountPercent, joined
     * with plain + rather than a template.
     */
    data object ConversionFormV2Page :
        Page(
            Route.Conversion,
            getPath = { route, args ->
                val queryString = args.toNavigationParams()
                    .queryString(
                        NavigationParamKey.FromCurrency,
                        NavigationParamKey.ToCurrency,
                        NavigationParamKey.AmountPercent,
                    )
                getPath(route) + "formV2?" + queryString
            },
        )

    // DepositFormPage
    data object DepositFormPage :
        Page(
            Route.Deposit,
            getPath = { route, args ->
                val queryString = args.toNavigationParams()
                    .queryString(
                        NavigationParamKey.Currency,
                        NavigationParamKey.BlockchainName,
                        NavigationParamKey.BlockchainAsset,
                    )
                "${getPath(route)}form?$queryString"
            },
        )
    // WithdrawalFormPage
    data object WithdrawalFormPage :
        Page(
            Route.Withdrawal,
            getPath = { route, args ->
                val queryString = args.toNavigationParams()
                    .queryString(
                        NavigationParamKey.Currency,
                        NavigationParamKey.FromOrder,
                        NavigationParamKey.AddressId,
                        NavigationParamKey.Address,
                        NavigationParamKey.Tag,
                        NavigationParamKey.Memo,
                    )
                "${getPath(route)}withdrawal?$queryString"
            },
        )
    // WithdrawalAmountPage
    data object WithdrawalAmountPage :
        Page(
            Route.Withdrawal,
            getPath = { route, args ->
                val queryString = args.toNavigationParams()
                    .queryString(
                        NavigationParamKey.Currency,
                        NavigationParamKey.BlockchainName,
                        NavigationParamKey.BlockchainAsset,
                        NavigationParamKey.Tag,
                        NavigationParamKey.Memo,
                        NavigationParamKey.Address,
                        NavigationParamKey.AddressParam,
                        NavigationParamKey.FromOrder,
                    )
                "${getPath(route)}amount?$queryString"
            },
        )
    // WithdrawalResultPage
    data object WithdrawalResultPage :
        Page(
            Route.Withdrawal,
            getPath = { route, args ->
                val withdrawalContents = args?.get("withdrawal_contents")
                    ?: "{withdrawal_contents}"
                getPath(route) + "result?withdrawal_contents=$withdrawalContents"
            },
        )

    /**
     * Reads a single raw key. With no "symbol" entry, or a null map, the result ends in
     * "launchAirdropShare?symbol={symbol}".
     */
    data object LaunchAirdropSharePage : Page(
        Route.Root,
        getPath = { route, args ->
            getPath(route) + "launchAirdropShare?symbol=${args?.get("symbol") ?: "{symbol}"}"
        },
    )

/**
 * Fixed segment under Route.MyPage. Any params passed here are dropped and logged.
 */
data object MyMainPage :
        Page(Route.MyPage, "myMain")

data object CloseAccountPage :
        Page(Route.MyPage, "closeAccount")

/**
 * The three price-alert pages share Route.PriceAlert and the raw "symbol" key, and differ in the
 * segment: intro, setting or list.
 */
data object PriceAlertIntroPage :
        Page(
            Route.PriceAlert,
            getPath = { route, args ->
                getPath(route) + "intro?symbol=${args?.get("symbol") ?: "{symbol}"}"
            },
        )

    /**
     * Three string pieces join into "setting?symbol=<symbol>&alert_type=<type>". With only
     * "symbol" set to "A", the result is prefix + "setting?symbol=A&alert_type={alert_type}".
     */
    data object PriceAlertSettingPage :
        Page(
            Route.PriceAlert,
            getPath = { route, args ->
                "${getPath(route)}setting?symbol=" +
                    "${args?.get("symbol") ?: "{symbol}"}&" +
                    "alert_type=${args?.get("alert_type") ?: "{alert_type}"}"
            },
        )

    /**
     * Same raw "symbol" fallback as PriceAlertIntroPage, with the segment "list".
     */
    data object PriceAlertListPage :
        Page(
            Route.PriceAlert,
            getPath = { route, args ->
                getPath(route) + "list?symbol=${args?.get("symbol") ?: "{symbol}"}"
            },
        )

    /**
     * Key-based relative of TpSlPage. It reads Symbol, OrderId, TpSlOrderId, TpSlPriceRatio,
     * TpSlPageCategory and OrderAttributionType through NavigationParamKey, and has no position id
     * or closing price.
     */
    data object TpSlRatioPage :
        Page(
            Route.Position,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.Symbol,
                    NavigationParamKey.OrderId,
                    NavigationParamKey.TpSlOrderId,
                    NavigationParamKey.TpSlPriceRatio,
                    NavigationParamKey.TpSlPageCategory,
                    NavigationParamKey.OrderAttributionType,
                )
                "${getPath(route)}setTpSlRatio?$queryString"
            },
        )

    /**
     * Appends three raw keys with '&'. "char_expand_from_page" and "priceType" must be spelled
     * exactly so, or their placeholders appear instead.
     */
    data object SymbolFullChartPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                getPath(route) + "symbolFullChart?symbol=${args?.get("symbol") ?: "{symbol}"}" +
                        "&char_expand_from_page=${args?.get("char_expand_from_page") ?: "{char_expand_from_page}"}" +
                        "&priceType=${args?.get("priceType") ?: "{priceType}"}"
            },
        )

/**
 * Fixed segment under Route.Root. Any params passed here are logged and dropped.
 */
data object HistoryListPage :
        Page(Route.Root, "historyList")

/**
 * Fixed segment under Route.Root. It stays distinct from NotificationCenterSettingsPage only
 * because the two segment strings differ.
 */
data object NotificationCenterPage :
        Page(Route.Root, "notificationCenter")

    /**
     * Carries MfaScope, as TfaPage and PasskeyVerificationPage do, and adds RequiredMfaAuth to the
     * query.
     */
    data object MfaPage :
        Page(
            Route.MyPage,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.MfaScope,
                    NavigationParamKey.RequiredMfaAuth,
                )
                "${getPath(route)}mfa?$queryString"
            },
        )

/**
 * Fixed segment under Route.Root that extends the notificationCenter name with "Settings".
 */
data object NotificationCenterSettingsPage :
        Page(Route.Root, "notificationCenterSettings")

    /**
     * Same three raw keys as the close pages (symbol, positionId, order_attribution_type), but in
     * a different order and under the "instantFlip" segment.
     */
    data object InstantFlipPage :
        Page(
            Route.Position,
            getPath = { route, args ->
                val symbol = args?.get("symbol") ?: "{symbol}"
                val positionId = args?.get("positionId") ?: "{positionId}"
                val orderAttributionType = args?.get("order_attribution_type") ?: "{order_attribution_type}"
                "${getPath(route)}instantFlip?symbol=$symbol&positionId=$positionId&order_attribution_type=$orderAttributionType"
            },
        )

    /**
     * Ten keys go into the query. AddStakeResultPage reuses most of them, but not
     * MinStakableAmount, MaxStakableAmount or LaunchPoolStakeType.
     */
    data object AddStakePage :
        Page(
            Route.Earn,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.LaunchPoolId,
                    NavigationParamKey.Currency,
                    NavigationParamKey.Amount,
                    NavigationParamKey.MinStakableAmount,
                    NavigationParamKey.MaxStakableAmount,
                    NavigationParamKey.MaximalAchievableApr,
                    NavigationParamKey.AutoConversionOn,
                    NavigationParamKey.AutoConversionSupported,
                    NavigationParamKey.AvailableStakeHedge,
                    NavigationParamKey.LaunchPoolStakeType,
                )
                "${getPath(route)}addStake?$queryString"
            },
        )

    /**
     * Nested under the same Route.Earn prefix as AddStakePage, as "addStake/result", with the
     * seven keys that follow.
     */
    object AddStakeResultPage :
        Page(
            Route.Earn,
            getPath = { route, args ->
                val queryString = args.toNavigationParams()
                    .queryString(
                        NavigationParamKey.LaunchPoolId,
                        NavigationParamKey.Amount,
                        NavigationParamKey.Currency,
                        NavigationParamKey.MaximalAchievableApr,
                        NavigationParamKey.AutoConversionOn,
                        NavigationParamKey.AutoConversionSupported,
                        NavigationParamKey.AvailableStakeHedge,
                    )
                "${getPath(route)}addStake/result?$queryString"
            },
        )

    /**
     * Fixed segment under Route.MyPage. Params are ignored and logged.
     */
    data object LanguagePage :
        Page(Route.MyPage, "language")

/**
 * The fixed segment itself contains a slash, so one constant yields two segments: prefix +
 * "user/kyc".
 */
data object IdentifyVerificationPage :
        Page(Route.MyPage, "user/kyc")

    /**
     * Lists entries for Currency, and also passes FirstSelectableCurrency, under the "list"
     * segment of Route.AddressBook.
     */
    data object AddressBookListPage :
        Page(
            Route.AddressBook,
            getPath = { route, args ->
                val queryString = args.toNavigationParams()
                    .queryString(NavigationParamKey.Currency, NavigationParamKey.FirstSelectableCurrency)
                "${getPath(route)}list?$queryString"
            },
        )

    /**
     * The "edit" segment takes Currency and AddressId. The same AddressId key is also used by
     * WithdrawalFormPage.
     */
    data object AddressBookEditPage :
        Page(
            Route.AddressBook,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.Currency,
                    NavigationParamKey.AddressId,
                )
                "${getPath(route)}edit?$queryString"
            },
        )

    data object AddressBookSettingPage :
        Page(
            Route.AddressBook,
            getPath = { route, args ->
                val params = args.toNavigationParams()
                "${getPath(route)}setting?$params"
            },
        )

    /**
     * Five AllSelections* keys go into the query under Route.Market's "allSelections" segment.
     */
    data object AllSelectionsPage :
        Page(
            Route.Market,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.AllSelectionsProductType,
                    NavigationParamKey.AllSelectionsSelectedCategory,
                    NavigationParamKey.AllSelectionsSelectedSortingType,
                    NavigationParamKey.AllSelectionsSelectedSortingOrder,
                    NavigationParamKey.AllSelectionsSelectedTimeFrameInTopMovers,
                )
                "${getPath(route)}allSelections?$queryString"
            },
        )

data object MarketPage :
        Page(Route.Market, "market")

/**
 * Has its own Route.Insights group with the fixed segment "insights".
 */
data object InsightsPage :
        Page(Route.Insights, "insights")

/**
 * Fixed segment under Route.Root. Params are ignored and logged.
 */
data object ListingHubPage :
        Page(Route.Root, "listingHub")

/**
 * The builder ignores args, so passing params never triggers the fallback log. The result is
 * always prefix + "economicEvents".
 */
data object EconomicEventsPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                "${getPath(route)}economicEvents"
            },
        )

    /**
     * Passes only InitialEconomicEventsExpandIndexes, so any other entries in the map do not
     * appear in the path.
     */
    data object TradingIdeaFeedPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.InitialEconomicEventsExpandIndexes,
                )
                "${getPath(route)}tradingIdeaFeed?$queryString"
            },
        )

/**
 * Fixed segment under Route.Root.
 */
data object UserNpsPage :
        Page(Route.Root, "userNps")

data object RefereePage :
        Page(Route.Root, "referee")

    data object TradeConfirmSettingsPage :
        Page(Route.MyPage, "tradeConfirmSettings")

    /**
     * Writes navigationPageType=FULL's value first and joins the key-based query to it with '&'.
     * It differs from SelectAssetBottomSheetPage only in that value, and both use the
     * "selectAsset" segment.
     */
    data object SelectAssetFullPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val navigationPageType = NavigationPageType.FULL.value
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.SelectAssetType,
                    NavigationParamKey.ExcludeCurrencies,
                    NavigationParamKey.RecommendedCurrencies,
                )
                "${getPath(route)}selectAsset?navigationPageType=$navigationPageType&$queryString"
            },
        )

    /**
     * Same keys and segment as SelectAssetFullPage, with BOTTOM_SHEET's value as
     * navigationPageType.
     */
    data object SelectAssetBottomSheetPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val navigationPageType = NavigationPageType.BOTTOM_SHEET.value
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.SelectAssetType,
                    NavigationParamKey.ExcludeCurrencies,
                    NavigationParamKey.RecommendedCurrencies,
                )
                "${getPath(route)}selectAsset?navigationPageType=$navigationPageType&$queryString"
            },
        )

/**
 * Section and FromOrder go into the query. FromOrder is also read by the withdrawal pages.
 */
data object AssetsPage :
        Page(
            Route.Assets,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.Section,
                    NavigationParamKey.FromOrder,
                )
                "${getPath(route)}assets?$queryString"
            },
        )

/**
 * Only PnLHistoryTabType is carried, under Route.Assets with the "pnlHistory" segment.
 */
data object PnLHistoryPage :
        Page(
            Route.Assets,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.PnLHistoryTabType,
                )
                "${getPath(route)}pnlHistory?$queryString"
            },
        )

/**
 * Fixed segment "positionModes" under Route.Root.
 */
data object PositionModeSettingPage :
        Page(Route.Root, "positionModes")

/**
 * ChallengeType, Symbol and TradingCompetitionName are also keys of ChallengePage, so one map can
 * feed both paths.
 */
data object EarnPage :
        Page(
            Route.Earn,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.EarnTabType,
                    NavigationParamKey.EarnContentTabType,
                    NavigationParamKey.ChallengeType,
                    NavigationParamKey.Symbol,
                    NavigationParamKey.TradingCompetitionName,
                    NavigationParamKey.InvitationCode,
                )
                "${getPath(route)}earn?$queryString"
            },
        )
    /**
     * Sits under Route.Root rather than Route.Earn, so its prefix differs from that of the other
     * earn pages.
     */
    data object EarnHistoryPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.EarnHistoryCurrencies,
                    NavigationParamKey.SelectedEarnHistoryCurrency,
                )
                "${getPath(route)}earnHistory?$queryString"
            },
        )

    /**
     * ChallengeSubPath is passed as a query value here, not as a path segment.
     */
    data object ChallengePage :
        Page(
            Route.Challenge,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.ChallengeType,
                    NavigationParamKey.Symbol,
                    NavigationParamKey.ChallengeSubPath,
                    NavigationParamKey.TradingCompetitionName,
                )
                "${getPath(route)}challenge?$queryString"
            },
        )

/**
 * Carries only FromRoute in the query.
 */
data object ReferrerPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(NavigationParamKey.FromRoute)
                "${getPath(route)}referrer?$queryString"
            },
        )

    /**
     * RedirectionUrl and ExternalServiceCode go into the query under the "oauth" segment.
     */
    data object OAuthPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val queryString = args.toNavigationParams()
                    .queryString(NavigationParamKey.RedirectionUrl, NavigationParamKey.ExternalServiceCode)
                "${getPath(route)}oauth?$queryString"
            },
        )

data object PipModeSettingPage :
        Page(Route.MyPage, "pipMode")

    /**
     * The segment "stake/hedge" spans two levels under Route.Earn, followed by Currency and
     * LaunchPoolId.
     */
    data object StakeHedgePage :
        Page(
            Route.Earn,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.Currency,
                    NavigationParamKey.LaunchPoolId,
                )
                "${getPath(route)}stake/hedge?$queryString"
            },
        )

    /**
     * Only the Query key reaches the path.
     */
    data object SearchPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.Query,
                )
                "${getPath(route)}search?$queryString"
            },
        )

/**
 * Fixed segment under Route.MyPage. Params are ignored and logged.
 */
data object DisplayLeverageSettingsPage :
        Page(Route.MyPage, "displayLeverageSettings")

    /**
     * Reads the raw key "order_id", unlike the "orderId" key in TpSlPage, so each page's keys must
     * be used exactly as written here.
     */
    data object OrderCancelPreviewPage :
        Page(
            Route.Order,
            getPath = { route, args ->
                val symbol = args?.get("symbol") ?: "{symbol}"
                val orderId = args?.get("order_id") ?: "{order_id}"
                val orderAttributionType = args?.get("order_attribution_type") ?: "{order_attribution_type}"
                "${getPath(route)}cancel?symbol=$symbol&order_id=$orderId&order_attribution_type=$orderAttributionType"
            },
        )

    /**
     * transform rewrites only the Url entry, before queryString runs, and leaves non-String values
     * unchanged. For example, "a b&c=d" becomes "a+b%26c%3Dd", so its '&' and '=' cannot be read
     * as separate parameters.
     */
    data object WebPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                // The url parameter is URL-encoded so it stays a single query value
                val argsEncoded = args.toNavigationParams().transform(NavigationParamKey.Url) { value ->
                    (value as? String)?.let { URLEncoder.encode(it, "UTF-8") } ?: value
                }

                val queryString = argsEncoded.queryString(
                    NavigationParamKey.Url,
                    NavigationParamKey.ShowControlBar,
                    NavigationParamKey.ShowTopAppBar,
                    NavigationParamKey.ShowOverlayCloseIcon,
                    NavigationParamKey.DetailUrl,
                    NavigationParamKey.Title,
                    NavigationParamKey.LeadingIcon,
                    NavigationParamKey.ActionIcons,
                    NavigationParamKey.ShareMessage,
                    NavigationParamKey.UseCommonWebViewUI,
                )
                "${getPath(route)}web?$queryString"
            },
        )

    /**
     * The location and argument keys for sharing trade performance both go into the query.
     */
    data object SharePerformancePage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.ShareTradePerformanceLocation,
                    NavigationParamKey.ShareTradePerformanceArgument,
                )
                "${getPath(route)}sharePerformancePage?$queryString"
            },
        )

    /**
     * Carries only IntervalType.
     */
    data object WeeklyLeaderboardPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.IntervalType,
                )
                "${getPath(route)}weeklyLeaderboard?$queryString"
            },
        )

    /**
     * Carries UserPoints and SparksAuction. PastAuctionDetailPage reuses SparksAuction alone.
     */
    data object BidSparksPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.UserPoints,
                    NavigationParamKey.SparksAuction,
                )
                "${getPath(route)}bidSparks?$queryString"
            },
        )

    /**
     * Carries only SparksAuction, under the "pastAuctionDetail" segment.
     */
    data object PastAuctionDetailPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.SparksAuction,
                )
                "${getPath(route)}pastAuctionDetail?$queryString"
            },
        )

    /**
     * The before-joined page needs the event id and the symbol. The after-joined page that follows
     * takes only Symbol.
     */
    data object FlashPositionAirdropDescriptionBeforeJoinedPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.FlashPositionAirdropEventId,
                    NavigationParamKey.Symbol,
                )
                "${getPath(route)}flashPositionAirdropDescriptionBeforeJoined?$queryString"
            },
        )

    /**
     * Carries only Symbol, with no event id.
     */
    data object FlashPositionAirdropDescriptionAfterJoinedPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.Symbol,
                )
                "${getPath(route)}flashPositionAirdropDescriptionAfterJoined?$queryString"
            },
        )

    /**
     * CompetitionUrl becomes a path segment after "challenge/competitions/", and InvitationCode is
     * the only query value.
     */
    data object RegisterInfluencerCompetitionPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val params = args.toNavigationParams()
                val queryString = params.queryString(NavigationParamKey.InvitationCode)
                "${getPath(route)}challenge/competitions/${params.navValue(
                    NavigationParamKey.CompetitionUrl,
                )}?$queryString"
            },
        )

    /**
     * Only Symbol reaches the query, under Route.Root.
     */
    data object ProfitBoostLandingPage :
        Page(
            Route.Root,
            getPath = { route, args ->
                val params = args.toNavigationParams()
                val queryString = params.queryString(NavigationParamKey.Symbol)
                "${getPath(route)}profitBoostLanding?$queryString"
            },
        )
    /**
     * Sits under Route.Position and carries PositionId, Symbol, AnalyticsEventLocation and
     * OrderAttributionType.
     */
    data object ProfitBoostBuyPage :
        Page(
            Route.Position,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.PositionId,
                    NavigationParamKey.Symbol,
                    NavigationParamKey.AnalyticsEventLocation,
                    NavigationParamKey.OrderAttributionType,
                )
                "${getPath(route)}profitBoostBuy?$queryString"
            },
        )

    // recurring
    data object RecurringListPage :
        Page(
            Route.Recurring,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.Currency,
                )
                "${getPath(route)}recurring?$queryString"
            },
        )

    /**
     * The "add" segment under Route.Recurring takes Currency, Period and Day.
     */
    data object AddRecurringPage :
        Page(
            Route.Recurring,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.Currency,
                    NavigationParamKey.Period,
                    NavigationParamKey.Day,
                )
                "${getPath(route)}add?$queryString"
            },
        )

    /**
     * The "history" segment takes Currency and RecurringId under the same Route.Recurring prefix
     * as the list and add pages.
     */
    data object RecurringHistoryPage :
        Page(
            Route.Recurring,
            getPath = { route, args ->
                val queryString = args.toNavigationParams().queryString(
                    NavigationParamKey.Currency,
                    NavigationParamKey.RecurringId,
                )
                "${getPath(route)}history?$queryString"
            },
        )
}
