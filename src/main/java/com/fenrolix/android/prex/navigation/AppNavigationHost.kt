/*
 * Builds the app's navigation graph: one Compose NavHost that starts at the market page and sits
 * inside a modal bottom-sheet layout, so routes declared with bottomSheet open as sheets and
 * routes declared with composable open as full screens. Each private NavGraphBuilder extension
 * registers one route with its typed arguments and defaults, any transition overrides, and the
 * composable it renders, passing along the content scope and the NavBackStackEntry. Four nested
 * graphs group multi-page flows. The withdrawal, close and conversion pages fetch their graph's
 * back-stack entry through getViewModelScopeParentBackStackEntry to scope view models to the whole
 * flow. The incoming controller must already hold a BottomSheetNavigator.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.bottomSheet
import com.fenrolix.android.domain.domain.adjustasset.AdjustLeverageErrorType
import com.fenrolix.android.domain.domain.earn.earnHistory.EarnHistoryDefaultCurrencies
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.addStake.LaunchPoolStakeType
import com.fenrolix.android.entities.asset.AdjustFundsCategory
import com.fenrolix.android.entities.challenge.ChallengeType
import com.fenrolix.android.entities.currency.AddressParam
import com.fenrolix.android.entities.earn.EarnStakeTab
import com.fenrolix.android.entities.earn.EarnTabType
import com.fenrolix.android.entities.history.PnLHistoryTab
import com.fenrolix.android.entities.mfa.MfaScope
import com.fenrolix.android.entities.order.OrderFormStartType
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.order.attribution.toOrderAttributionType
import com.fenrolix.android.entities.profile.UserFollowVO
import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.prex.presentations.base.getCloseViewModel
import com.fenrolix.android.prex.presentations.base.getWithdrawalResultViewModel
import com.fenrolix.android.prex.presentations.ui.close.preview.PositionClosePreview
import com.fenrolix.android.prex.presentations.ui.close.result.CloseResultPage
import com.fenrolix.android.prex.presentations.ui.conversion.ConversionViewModel
import com.fenrolix.android.prex.presentations.ui.conversion.form.ConversionFormPage
import com.fenrolix.android.prex.presentations.ui.conversion.result.ConversionResultPage
import com.fenrolix.android.prex.presentations.ui.withdrawal.result.WithdrawalResultPage
import com.fenrolix.core.helpers.PerformanceProfileHelper
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.Route
import com.fenrolix.core.navigation.getPath
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalPerformanceProfileHelper
import com.fenrolix.trade.entities.TradeSortingOrderVO
import com.fenrolix.trade.entities.TradeSortingTypeVO

/**
 * Composes the root host for the given controller, which owns the back stack, so every route below
 * is reached only through it. Host-level enter and exit transitions are None, so a destination
 * animates only when its own builder sets transitions; the host's pop transitions default to these
 * same None values.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AppNavigationHost(
    navController: NavHostController
) {
    // Read here, in composable scope, because the order route's transition lambdas are not
    // composable and cannot read a CompositionLocal themselves.
    val performanceProfileHelper = LocalPerformanceProfileHelper.current

    // getNavigator throws if no BottomSheetNavigator was added to the controller's navigator
    // provider, so the controller must be created with one. Sheets get 15dp rounded top corners,
    // the theme's neutral5 background, and the default scrim colour with its alpha replaced by
    // 0.7.
    ModalBottomSheetLayout(
        bottomSheetNavigator = navController.navigatorProvider.getNavigator(BottomSheetNavigator::class.java),
        sheetShape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
        sheetBackgroundColor = PrexTheme.color.neutral5,
        scrimColor = ModalBottomSheetDefaults.scrimColor.copy(alpha = 0.7f)
    ) {
        // startDestination must equal the route string that navigateMarket registers; both come
        // from Page.MarketPage.getPath(), so the two stay in step as long as that call is shared.
        NavHost(
            navController = navController,
            startDestination = Page.MarketPage.getPath(),
            modifier = Modifier
                .fillMaxSize(),
            enterTransition = {
                EnterTransition.None
            },
            exitTransition = {
                ExitTransition.None
            },
        ) {
            // Each call adds one destination or one nested graph to this builder. Route strings
            // come from getPath, and the start page is chosen by startDestination above, not by
            // the order of these calls.
            navigateMaintenancePage()
            navigateNotificationCenterPage()
            navigateNotificationCenterSettingsPage()

            navigateSharePerformancePage()

            navigateDepositFormPage()
            navigateReferrerPage()
            navigateRefereePage()

            navigateTpSlPage()
            navigateTpSlRatioPage()
            navigateSelectAssetBottomSheetPage()
            navigateWeeklyLeaderboardPage()
            navigateNewListingsPage()
            navigateTradingExperiencePage()
            navigateEarnHistoryPage()
            navigateOAuthPage()
            navigateWebPage()

            navigateFlashPositionAirdropDescriptionBeforeJoinedPage()
            navigateFlashPositionAirdropDescriptionAfterJoinedPage()

            navigateSearchPage()
            navigateLaunchAirdropSharePage()
            // Registers the route named as startDestination, so launching the host with an empty
            // back stack lands here.
            navigateMarket()
            navigateAllSelectionsPage()
            navigateCategoryDetailPage()
            navigateChallengePage()
            navigateEarnPage()

            navigateAddStakePage()
            navigateAddStakeResult()
            navigateAssetPage()
            navigateSelectAssetPage()
            navigatePnLHistoryPage()
            navigateAverageCostPage()
            // Nested-graph builders take the controller so their pages can look up the graph's own
            // back-stack entry when they scope a view model.
            withdrawalScreenGraph(navController)
            navigateMyMain()
            navigateSignUp()
            navigateGoogleSignUp()
            navigateEmailVerification()
            navigateEmailConfirmation()
            navigateLoginDialog()
            navigateIdentifyVerification()
            navigateCloseAccount()

            navigateConfirmSettings()
            navigateDisplayLeverageSettings()
            navigateTfaPage()
            navigateMfaPage()

            navigateHistoryListPage()
            navigatePositionModeSettingPage()
            navigateProfilePage()
            navigateUserFollow()
            navigateProfileSettingPage()

            navigateEditUserProfile()
            navigateLanguage()
            navigatePipModeSettingPage()
            navigateCreatePostPage()
            navigateDebugSecretScreens()
            // The helper is handed down so the order route's transition lambdas can drop animation
            // on low-end devices when they run.
            navigateOrder(performanceProfileHelper)
            navigateOrderCancelPreview()
            navigateFullChartPage()

            navigateAddPositionPage()
            navigateSymbolInfoPipPage()
            // The close flow is a nested graph whose start page is a bottom sheet, so navigating
            // to its route opens a sheet first.
            closeScreenGraph(navController)
            navigateAddFundsPage()
            navigateInstantFlipPage()
            navigatePositionPartialClosePage()
            navigateAdjustLeverageErrorPage()
            // The conversion form and result share one ConversionViewModel through this graph's
            // entry.
            conversionScreenGraph(navController)

            navigatePriceAlertIntroPage()
            navigatePriceAlertSettingsPage()
            navigatePriceAlertListPage()

            navigateRecurringListPage()
            navigateAddRecurringPage()
            navigateRecurringHistoryPage()

            navigatePassKeyManagePage()
            navigatePasskeyVerificationPage()
            navigateStakeHedgePage()

            addressBookGraph(navController)
            navigateBidSparksPage()
            navigatePastAuctionDetailPage()
            navigateTradingIdeaFeedPage()
            navigateEconomicEventsPage()
            navigateProfitBoostBuyPage()
            navigateProfitBoostLandingPage()

            navigateInsightPage()
            navigateSocialReferralPage()
            navigateRegisterInfluencerCompetitionPage()
        }
    }
}

// Back stack entry of the enclosing nested graph, used so that pages of one graph share a view model.
@Composable
private fun getViewModelScopeParentBackStackEntry(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController
): NavBackStackEntry? {
    // Inside a NavHost the parent is the enclosing nested graph for pages declared in one, and the
    // root graph for top-level pages. Null comes back only when the destination has no parent at
    // all.
    val destinationParent = backStackEntry.destination.parent ?: return null
    // Keyed on the entry, so the lookup runs once for each page entry and again only when a
    // different entry reaches this composable.
    return remember(backStackEntry) {
        // The graph's entry stays on the back stack while any page of that graph does, which is
        // what lets sibling pages share an owner. NavController.getBackStackEntry throws
        // IllegalArgumentException when no entry with this id is on the back stack.
        navController.getBackStackEntry(destinationParent.id)
    }
}

/**
 * Groups the withdrawal flow under Route.Withdrawal: navigating to that route opens the form page,
 * and the amount and result pages then run under the same graph entry. Of the three, the result
 * page is the one given navController, which it uses to scope its view model to that graph entry.
 */
private fun NavGraphBuilder.withdrawalScreenGraph(
    navController: NavHostController,
) {
    // Callers navigate to this route string; the startDestination below decides which page it
    // resolves to.
    val routeString = getPath(Route.Withdrawal)
    navigation(
        startDestination = Page.WithdrawalFormPage.getPath(),
        route = routeString
    ) {
        navigateWithdrawalFormPage()
        navigateWithdrawalAmountPage()
        navigateWithdrawalResultPage(navController)
    }
}

/**
 * Groups the position-close flow under Route.Position, starting at the close preview sheet.
 * Preview and result both call getCloseViewModel with this graph's entry as sharedParentBackStack,
 * so the two pages ask for their model from one owner while the graph stays on the back stack.
 */
private fun NavGraphBuilder.closeScreenGraph(
    navController: NavHostController,
) {
    val routeString = getPath(Route.Position)
    navigation(
        startDestination = Page.ClosePreviewPage.getPath(),
        route = routeString
    ) {
        navigateClosePreview(navController)
        navigateCloseResult(navController)
    }
}

/**
 * Groups the conversion form and result under Route.Conversion, opening at the form. Both pages
 * request ConversionViewModel from the same graph entry, and one ViewModelStoreOwner returns the
 * same instance for the same class, so the result page works on the model the form page used.
 */
private fun NavGraphBuilder.conversionScreenGraph(
    navController: NavHostController,
) {
    val routeString = getPath(Route.Conversion)
    navigation(
        startDestination = Page.ConversionFormV2Page.getPath(),
        route = routeString
    ) {
        navigateConversionFormV2Page(navController)
        navigateConversionResultPage(navController)
    }
}

/**
 * Groups the address book list, edit and settings pages under Route.AddressBook, opening at the
 * list page.
 */
private fun NavGraphBuilder.addressBookGraph(
    navController: NavHostController,
) {
    val routeString = getPath(Route.AddressBook)
    navigation(
        startDestination = Page.AddressBookListPage.getPath(),
        route = routeString
    ) {
        navigateAddressBookListPage()
        navigateAddressBookEditPage()
        navigateAddressBookSettingPage()
    }
}

/**
 * Registers the market home page, the host's start destination, with no arguments and the host's
 * no-animation transitions.
 */
private fun NavGraphBuilder.navigateMarket() {
    composable(Page.MarketPage.getPath()) {
        TradeLibraryAnalyticsLocation.Index.location
        // Hands over the AnimatedContentScope receiver and the back-stack entry, so the page can
        // use the entry's arguments and the current animation scope.
        TradeHomeDestination(this, it)
    }
}

/**
 * Registers the order form. Symbol has no default, so every navigation here must supply it; the
 * rest fall back to their defaults. With only a symbol, the form opens with both tab flags false,
 * start type DEFAULT, Timestamp 0L, StartTriggerTimestamp null, and empty analytics location and
 * attribution strings.
 */
private fun NavGraphBuilder.navigateOrder(performanceProfileHelper: PerformanceProfileHelper) {
    composable(
        route = Page.OrderPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Symbol.key) { type = NavType.StringType },
            navArgument(NavigationParamKey.IsGoToPositionTab.key) {
                type = NavType.BoolType
                // Boolean arguments parse from the route string and read as false when the caller
                // omits them.
                defaultValue = false
            },
            navArgument(NavigationParamKey.IsGoToHoldingsTab.key) {
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument(NavigationParamKey.AnalyticsEventLocation.key) {
                type = NavType.StringType
                // An empty string rather than null when omitted, so readers of this key always get
                // a non-null value.
                defaultValue = ""
            },
            navArgument(NavigationParamKey.OrderFormStartType.key) {
                // Enum arguments parse by constant name; a name that matches no OrderFormStartType
                // constant fails to parse.
                type = NavType.EnumType(OrderFormStartType::class.java)
                defaultValue = OrderFormStartType.DEFAULT
            },
            navArgument(NavigationParamKey.StartTriggerTimestamp.key) {
                type = NavType.StringType
                // Nullable and without a declared default, unlike the defaulted arguments around
                // it, so its value can be null when read.
                nullable = true
            },
            navArgument(NavigationParamKey.Timestamp.key) {
                type = NavType.LongType
                // Reads as 0L when the caller passes no timestamp.
                defaultValue = 0L
            },
            navArgument(NavigationParamKey.OrderAttributionType.key) {
                type = NavType.StringType
                // Kept as a raw string in the route; it is not declared with an enum NavType.
                defaultValue = ""
            }
        ),
        enterTransition = {
            if (performanceProfileHelper.isLowEndDeviceFeatured()) {
                EnterTransition.None
            } else {
                // On other devices each direction uses the matching OrderFormAnimSet transition.
                OrderFormAnimSet.enterTransition
            }
        },
        exitTransition = {
            if (performanceProfileHelper.isLowEndDeviceFeatured()) {
                ExitTransition.None
            } else {
                OrderFormAnimSet.exitTransition
            }
        },
        popEnterTransition = {
            if (performanceProfileHelper.isLowEndDeviceFeatured()) {
                EnterTransition.None
            } else {
                OrderFormAnimSet.popEnterTransition
            }
        },
        popExitTransition = {
            if (performanceProfileHelper.isLowEndDeviceFeatured()) {
                ExitTransition.None
            } else {
                OrderFormAnimSet.popExitTransition
            }
        }
    ) {
        TradeLibraryAnalyticsLocation.OrderPage.location
        // The form receives the animated scope and the entry that carries the arguments declared
        // above.
        AppNavigationOrderFormEntry.content(this, it)
    }
}

/**
 * Opens as a bottom sheet over the current page instead of replacing it. Its argument keys are
 * plain string literals rather than NavigationParamKey keys, so they must match the placeholders
 * in Page.OrderCancelPreviewPage's path exactly; symbol and order_id are required.
 */
private fun NavGraphBuilder.navigateOrderCancelPreview() {
    bottomSheet(
        route = Page.OrderCancelPreviewPage.getPath(),
        arguments = listOf(
            navArgument("symbol") { type = NavType.StringType },
            navArgument("order_id") { type = NavType.StringType },
            navArgument("order_attribution_type") {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.OrderCancelPreviewPage.location
        // In a bottomSheet destination the receiver this is a ColumnScope, not an animation scope
        // as in composable routes.
        OrderCancelPreviewComposable.content(this, it)
    }
}

/**
 * Registers the close result as a full page in the close graph. It parses the same three arguments
 * as the preview and builds its model through getCloseViewModel with the close graph's entry as
 * the shared parent, the same owner the preview uses.
 */
private fun NavGraphBuilder.navigateCloseResult(navController: NavHostController) {
    composable(
        route = Page.CloseResultPage.getPath(),
        arguments = listOf(
            navArgument("positionId") { type = NavType.StringType },
            navArgument("symbol") { type = NavType.StringType },
            navArgument("order_attribution_type") {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) { backStackEntry ->
        val arguments = backStackEntry.arguments
        // orEmpty turns a missing bundle or key into an empty string, so getCloseViewModel always
        // receives non-null ids.
        val positionId = arguments?.getString("positionId").orEmpty()
        val symbol = arguments?.getString("symbol").orEmpty()
        // Because of the declared empty default, an omitted attribution arrives as "" and still
        // passes through toOrderAttributionType; the NONE fallback applies only when the bundle is
        // missing or the conversion yields null.
        val closeOrderAttributionType = arguments
            ?.getString("order_attribution_type")
            ?.toOrderAttributionType()
            ?: OrderAttributionType.NONE

        CloseResultPage(
            model = getCloseViewModel(
                positionId = positionId,
                symbol = symbol,
                closeOrderAttributionType = closeOrderAttributionType,
                sharedParentBackStack = getViewModelScopeParentBackStackEntry(
                    backStackEntry = backStackEntry,
                    navController = navController
                )
            )
        )
    }
}

/**
 * Registers the close preview as a bottom sheet and as the close graph's start destination, so
 * navigating to Route.Position opens this sheet first. positionId and symbol are required, read as
 * plain strings, and passed both to getCloseViewModel and straight to the sheet.
 */
private fun NavGraphBuilder.navigateClosePreview(navController: NavHostController) {
    bottomSheet(
        route = Page.ClosePreviewPage.getPath(),
        arguments = listOf(
            navArgument("positionId") { type = NavType.StringType },
            navArgument("symbol") { type = NavType.StringType },
            navArgument("order_attribution_type") {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) { backStackEntry ->
        val arguments = backStackEntry.arguments
        // Same extraction as the result page: a missing value becomes an empty string, never null.
        val positionId = arguments?.getString("positionId").orEmpty()
        val symbol = arguments?.getString("symbol").orEmpty()
        val closeOrderAttributionType = arguments
            ?.getString("order_attribution_type")
            ?.toOrderAttributionType()
            ?: OrderAttributionType.NONE

        // The preview gets the model plus the ids it was built from; the model is requested with
        // the same graph entry as the result page, so both pages go to one owner for it.
        PositionClosePreview(
            model = getCloseViewModel(
                positionId = positionId,
                symbol = symbol,
                closeOrderAttributionType = closeOrderAttributionType,
                sharedParentBackStack = getViewModelScopeParentBackStackEntry(
                    backStackEntry = backStackEntry,
                    navController = navController
                )
            ),
            positionId = positionId,
            symbol = symbol
        )
    }
}

/**
 * Registers the account page, which takes no route arguments.
 */
private fun NavGraphBuilder.navigateMyMain() {
    composable(route = Page.MyMainPage.getPath()) {
        TradeLibraryAnalyticsLocation.MyMainPage.location
        AccountPageRoute(this, it)
    }
}

/**
 * Registers the sign-up page with no route arguments and the host's default transitions.
 */
private fun NavGraphBuilder.navigateSignUp() {
    composable(
        route = Page.SignUpPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.SignUpPage.location
        SignUpRoute(this, it)
    }
}

private fun NavGraphBuilder.navigateGoogleSignUp() {
    composable(
        route = Page.GoogleSSOSignUpPage.getPath(),
    ) {
        // Uses the same analytics location value as navigateSignUp, so both sign-up routes share
        // it.
        TradeLibraryAnalyticsLocation.SignUpPage.location
        GoogleSSOSignUpDestination.content(this, it)
    }
}

/**
 * Registers email verification; its destination takes only the back-stack entry, not the animation
 * scope.
 */
private fun NavGraphBuilder.navigateEmailVerification() {
    composable(
        route = Page.EmailVerificationPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.EmailVerificationPage.location
        EmailVerificationDestination(it)
    }
}

/**
 * Email and Hash default to empty strings and IsFromGoogleSSO to false, so the confirmation page
 * can be opened with none of the three passed.
 */
private fun NavGraphBuilder.navigateEmailConfirmation() {
    composable(
        route = Page.EmailConfirmationPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Email.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.Hash.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.IsFromGoogleSSO.key) {
                type = NavType.BoolType
                defaultValue = false
            }
        )
    ) {
        EmailConfirmationDestination(this, it)
    }
}

/**
 * Registered with composable, not as a dialog or bottomSheet destination, so it replaces the
 * current page on the back stack like any full route.
 */
private fun NavGraphBuilder.navigateLoginDialog() {
    composable(
        route = Page.LoginDialog.getPath()
    ) {
        TradeLibraryAnalyticsLocation.LoginPage.location
        SignInDialogDestination(this, it)
    }
}

/**
 * Opens identity verification through KycPageComposable with no route arguments.
 */
private fun NavGraphBuilder.navigateIdentifyVerification() {
    composable(
        route = Page.IdentifyVerificationPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.IdentifyVerificationPage.location
        KycPageComposable.content(this, it)
    }
}

private fun NavGraphBuilder.navigateEditUserProfile() {
    composable(
        route = Page.EditProfilePage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.EditProfilePage.location
        EditUserProfileDestination.invoke(this, it)
    }
}

/**
 * FollowTab parses by UserFollowVO.ContentsTab constant name and falls back to Followers when
 * omitted.
 */
private fun NavGraphBuilder.navigateUserFollow() {
    composable(
        route = Page.UserFollowPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.FollowTab.key) {
                // A name that matches no ContentsTab constant fails to parse instead of falling
                // back to the default.
                type = NavType.EnumType(UserFollowVO.ContentsTab::class.java)
                defaultValue = UserFollowVO.ContentsTab.Followers
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.FollowPage.location
        UserFollowPageRoute(this, it)
    }
}

private fun NavGraphBuilder.navigateLanguage() {
    composable(
        route = Page.LanguagePage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.LanguagePage.location
        LanguageDestination.content(this, it)
    }
}

private fun NavGraphBuilder.navigateCloseAccount() {
    composable(
        route = Page.CloseAccountPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.CloseAccountPage.location
        CloseAccountPageLambda(this, it)
    }
}

private fun NavGraphBuilder.navigateConfirmSettings() {
    composable(
        route = Page.TradeConfirmSettingsPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.TradeConfirmPage.location
        TradeConfirmSettingsDestination(it)
    }
}

private fun NavGraphBuilder.navigateDisplayLeverageSettings() {
    composable(
        route = Page.DisplayLeverageSettingsPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.LeverageSettingsPage.location
        DisplayLeverageSettingsDestination(this, it)
    }
}

private fun NavGraphBuilder.navigatePipModeSettingPage() {
    composable(
        route = Page.PipModeSettingPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.PipModeSettingsPage.location
        PipModeSettingDestination(this, it)
    }
}

/**
 * Registers the in-app web page. Url is its only argument without a default. With just a Url, the
 * page opens with the control bar shown, the top bar and overlay close icon hidden, the common web
 * view UI off and every text argument empty. All four transitions come from WebPageAnimSet,
 * overriding the host's None.
 */
private fun NavGraphBuilder.navigateWebPage() {
    composable(
        route = Page.WebPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Url.key) { type = NavType.StringType },
            navArgument(NavigationParamKey.ShowControlBar.key) {
                type = NavType.BoolType
                // The only boolean on this route that defaults to true.
                defaultValue = true
            },
            navArgument(NavigationParamKey.ShowTopAppBar.key) {
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument(NavigationParamKey.ShowOverlayCloseIcon.key) {
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument(NavigationParamKey.DetailUrl.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.Title.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.LeadingIcon.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.ActionIcons.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.ShareMessage.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.UseCommonWebViewUI.key) {
                type = NavType.BoolType
                defaultValue = false
            }
        ),
        enterTransition = {
            WebPageAnimSet.enterTransition
        },
        exitTransition = { WebPageAnimSet.exitTransition },
        popEnterTransition = { WebPageAnimSet.popEnterTransition },
        popExitTransition = { WebPageAnimSet.popExitTransition }
    ) {
        TradeLibraryAnalyticsLocation.WebViewPage.location
        WebPageDestination(this, it)
    }

}

private fun NavGraphBuilder.navigateReferrerPage() {
    composable(
        route = Page.ReferrerPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.ReferrerPage.location
        ReferrerDestination(this, it)
    }
}

private fun NavGraphBuilder.navigateRefereePage() {
    composable(
        route = Page.RefereePage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.RefereePage.location
        AppNavigationRefereeEntry.content(this, it)
    }
}

/**
 * Section is nullable with no default, so it can read as null; FromOrder reads as false when
 * omitted.
 */
private fun NavGraphBuilder.navigateAssetPage() {
    composable(
        route = Page.AssetsPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Section.key) {
                nullable = true
                type = NavType.StringType
            },
            navArgument(NavigationParamKey.FromOrder.key) {
                type = NavType.BoolType
                defaultValue = false
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.AssetPage.location
        AppNavigationAssetEntry.content(this, it)
    }
}

/**
 * SelectAssetType is non-nullable with no default, so every caller must name a SelectAssetType
 * constant. Both currency lists are string arrays that may be left out.
 */
private fun NavGraphBuilder.navigateSelectAssetPage() {
    composable(
        route = Page.SelectAssetFullPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.SelectAssetType.key) {
                nullable = false
                type = NavType.EnumType(SelectAssetType::class.java)
            },
            navArgument(NavigationParamKey.ExcludeCurrencies.key) {
                nullable = true
                type = NavType.StringArrayType
            },
            navArgument(NavigationParamKey.RecommendedCurrencies.key) {
                nullable = true
                type = NavType.StringArrayType
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.SelectAssetPage.location
        AppNavigationSelectAssetEntry.content(this, it)
    }
}

/**
 * Bottom-sheet form of asset selection with the same required SelectAssetType. Here
 * ExcludeCurrencies is declared as a single nullable String, while RecommendedCurrencies is a
 * nullable string array.
 */
private fun NavGraphBuilder.navigateSelectAssetBottomSheetPage() {
    bottomSheet(
        route = Page.SelectAssetBottomSheetPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.SelectAssetType.key) {
                nullable = false
                type = NavType.EnumType(SelectAssetType::class.java)
            },
            navArgument(NavigationParamKey.ExcludeCurrencies.key) {
                nullable = true
                type = NavType.StringType
            },
            navArgument(NavigationParamKey.RecommendedCurrencies.key) {
                nullable = true
                type = NavType.StringArrayType
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.SelectAssetPage.location
        // Rendered inside the sheet's ColumnScope rather than an animation scope.
        AppNavigationSelectAssetSheetEntry.content(this, it)
    }
}

/**
 * The history tab reads as PnLHistoryTab.Total when the caller names none.
 */
private fun NavGraphBuilder.navigatePnLHistoryPage() {
    composable(
        route = Page.PnLHistoryPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.PnLHistoryTabType.key) {
                type = NavType.EnumType(PnLHistoryTab::class.java)
                defaultValue = PnLHistoryTab.Total
            }
        ),
    ) {
        TradeLibraryAnalyticsLocation.PnLHistoryPage.location
        PnLHistoryComposable.content(this, it)
    }
}

/**
 * First page of the withdrawal graph. All six arguments have defaults, so navigating to
 * Route.Withdrawal with no arguments opens it with AddressId -1L, FromOrder false and empty
 * currency, address, tag and memo.
 */
private fun NavGraphBuilder.navigateWithdrawalFormPage() {
    composable(
        route = Page.WithdrawalFormPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.AddressId.key) {
                // A Long argument, so it parses from the route as a number; it reads as -1L when
                // the caller passes no address id.
                defaultValue = -1L
                type = NavType.LongType
            },
            navArgument(NavigationParamKey.FromOrder.key) {
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument(NavigationParamKey.Currency.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.Address.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.Tag.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.Memo.key) {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.WithdrawalFormPage.location
        WithdrawalFormPageV2Composable.content(this, it)
    }
}

/**
 * Second withdrawal page. Currency, the blockchain strings and Address default to empty,
 * AddressParam to NONE and FromOrder to false.
 */
private fun NavGraphBuilder.navigateWithdrawalAmountPage() {
    composable(
        route = Page.WithdrawalAmountPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Currency.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.BlockchainName.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.BlockchainAsset.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.Tag.key) {
                type = NavType.StringType
                // Tag and Memo default to null rather than "", so on this page an omitted tag can
                // be told apart from an empty one.
                nullable = true
                defaultValue = null
            },
            navArgument(NavigationParamKey.Memo.key) {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            },
            navArgument(NavigationParamKey.Address.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.AddressParam.key) {
                type = NavType.EnumType(AddressParam::class.java)
                defaultValue = AddressParam.NONE
            },
            navArgument(NavigationParamKey.FromOrder.key) {
                type = NavType.BoolType
                defaultValue = false
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.WithdrawalAmountPage.location
        WithdrawalAmountPageComposable.content(this, it)
    }
}

/**
 * MfaScope reads as MfaScope.Unknown when the caller passes none.
 */
private fun NavGraphBuilder.navigateTfaPage() {
    composable(
        route = Page.TfaPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.MfaScope.key) {
                type = NavType.EnumType(MfaScope::class.java)
                defaultValue = MfaScope.Unknown
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.TwoFactorAuthPage.location
        TfaPageComposable.content(this, it)
    }
}

/**
 * Same MfaScope argument and default as the TFA route, plus RequiredMfaAuth.
 */
private fun NavGraphBuilder.navigateMfaPage() {
    composable(
        route = Page.MfaPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.MfaScope.key) {
                type = NavType.EnumType(MfaScope::class.java)
                defaultValue = MfaScope.Unknown
            },
            navArgument(NavigationParamKey.RequiredMfaAuth.key) {
                // An Int argument that reads as -1 when omitted.
                type = NavType.IntType
                defaultValue = -1
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.MfaPage.location
        MfaPageComposable.content(this, it)
    }
}

/**
 * No NavArgument is declared, so withdrawal_contents is taken from the bundle as a plain string,
 * and a missing key gives an empty string. The result model is built by
 * getWithdrawalResultViewModel with the withdrawal graph's entry as the shared parent.
 */
private fun NavGraphBuilder.navigateWithdrawalResultPage(navController: NavHostController) {
    composable(
        route = Page.WithdrawalResultPage.getPath())
    { backStackEntry ->
        val arguments = backStackEntry.arguments
        val withdrawalContents = arguments?.getString("withdrawal_contents").orEmpty()
        WithdrawalResultPage(
            model = getWithdrawalResultViewModel(
                withdrawalContents = withdrawalContents,
                sharedParentBackStack = getViewModelScopeParentBackStackEntry(
                    backStackEntry = backStackEntry,
                    navController = navController
                )
            )
        )
    }
}

/**
 * All three arguments default to empty strings, so the deposit page can be opened with none of
 * them passed.
 */
private fun NavGraphBuilder.navigateDepositFormPage() {
    composable(
        route = Page.DepositFormPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Currency.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.BlockchainName.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.BlockchainAsset.key) {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.DepositFormPage.location
        TopLevelDepositPageComposable.content(this, it)
    }
}

/**
 * Registers the maintenance page with no arguments and the host's default transitions.
 */
private fun NavGraphBuilder.navigateMaintenancePage() {
    composable(Page.MaintenancePage.getPath()) {
        TradeLibraryAnalyticsLocation.Maintenance.location
        MaintenancePageComposable.content(this, it)
    }
}

/**
 * Every argument except order_attribution_type is required, including the TpSlPageCategory enum,
 * closing_price and tpsl_orderId. The keys are literal strings and must match the placeholders in
 * Page.TpSlPage's path.
 */
private fun NavGraphBuilder.navigateTpSlPage() {
    composable(
        route = Page.TpSlPage.getPath(),
        arguments = listOf(
            navArgument("positionId") { type = NavType.StringType },
            navArgument("symbol") { type = NavType.StringType },
            navArgument("orderId") { type = NavType.StringType },
            navArgument("TpSlPageCategory") {
                // No default, so a missing or unknown category name fails to parse.
                type = NavType.EnumType(TpSlPageCategory::class.java)
            },
            navArgument("closing_price") { type = NavType.StringType },
            navArgument("tpsl_orderId") { type = NavType.StringType },
            navArgument("order_attribution_type") {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.TakeProfitStopLossPage.location
        TpSlPageComposable.content(this, it)
    }
}

/**
 * Symbol, OrderId and TpSlPriceRatio are required. TpSlOrderId may be null, the category reads as
 * NONE and the attribution as "" when omitted.
 */
private fun NavGraphBuilder.navigateTpSlRatioPage() {
    composable(
        route = Page.TpSlRatioPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Symbol.key) { type = NavType.StringType },
            navArgument(NavigationParamKey.OrderId.key) { type = NavType.StringType },
            navArgument(NavigationParamKey.TpSlOrderId.key) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(NavigationParamKey.TpSlPriceRatio.key) { type = NavType.StringType },
            navArgument(NavigationParamKey.TpSlPageCategory.key) {
                type = NavType.EnumType(TpSlPageCategory::class.java)
                defaultValue = TpSlPageCategory.NONE
            },
            navArgument(NavigationParamKey.OrderAttributionType.key) {
                type = NavType.StringType
                defaultValue = ""
            }
        ),
    ) {
        TradeLibraryAnalyticsLocation.TpSlRatioPage.location
        TpSlRatioPageComposable.content(this, it)
    }
}

/**
 * AdjustFundsPageCategory has no default, so every caller must name an AdjustFundsCategory
 * constant as well as positionId and symbol.
 */
private fun NavGraphBuilder.navigateAddFundsPage() {
    composable(
        route = Page.AdjustFundsPage.getPath(),
        arguments = listOf(
            navArgument("positionId") { type = NavType.StringType },
            navArgument("symbol") { type = NavType.StringType },
            navArgument("AdjustFundsPageCategory") {
                type = NavType.EnumType(AdjustFundsCategory::class.java)
            },
            navArgument("order_attribution_type") {
                type = NavType.StringType
                defaultValue = ""
            }
        ),
    ) {
        TradeLibraryAnalyticsLocation.AdjustFundsPage.location
        AdjustFundsDestination.invoke(this, it)
    }
}

/**
 * Uses the same three arguments as the close pages: required positionId and symbol plus an
 * attribution string that defaults to empty.
 */
private fun NavGraphBuilder.navigateInstantFlipPage() {
    composable(
        route = Page.InstantFlipPage.getPath(),
        arguments = listOf(
            navArgument("positionId") { type = NavType.StringType },
            navArgument("symbol") { type = NavType.StringType },
            navArgument("order_attribution_type") {
                type = NavType.StringType
                defaultValue = ""
            }
        ),
    ) {
        TradeLibraryAnalyticsLocation.InstantFlipPage.location
        InstantFlipDestination.invoke(this, it)
    }
}

/**
 * Same argument set as navigateInstantFlipPage, rendered by PartialCloseDestination.
 */
private fun NavGraphBuilder.navigatePositionPartialClosePage() {
    composable(
        route = Page.PositionPartialClosePage.getPath(),
        arguments = listOf(
            navArgument("positionId") { type = NavType.StringType },
            navArgument("symbol") { type = NavType.StringType },
            navArgument("order_attribution_type") {
                type = NavType.StringType
                defaultValue = ""
            }
        ),
    ) {
        TradeLibraryAnalyticsLocation.PositionPartialClosePage.location
        PartialCloseDestination.invoke(this, it)
    }
}

/**
 * Registers the notification centre with no arguments.
 */
private fun NavGraphBuilder.navigateNotificationCenterPage() {
    composable(
        route = Page.NotificationCenterPage.getPath(),
    ) {
        TradeLibraryAnalyticsLocation.InboxPage.location
        NotificationCenterDestination.invoke(this, it)
    }
}

/**
 * Registers the notification settings page with no arguments.
 */
private fun NavGraphBuilder.navigateNotificationCenterSettingsPage() {
    composable(
        route = Page.NotificationCenterSettingsPage.getPath(),
    ) {
        TradeLibraryAnalyticsLocation.InboxSettingsPage.location
        NotificationCenterSettingsDestination.invoke(this, it)
    }
}

/**
 * Registers the full chart with no declared arguments, so it is reached with the route string
 * alone.
 */
private fun NavGraphBuilder.navigateFullChartPage() {
    composable(
        route = Page.SymbolFullChartPage.getPath(),
    ) {
        TradeLibraryAnalyticsLocation.ChartPage.location
        SymbolFullChartDestination.invoke(this, it)
    }
}

/**
 * Same three arguments as the instant flip and partial close routes.
 */
private fun NavGraphBuilder.navigateAddPositionPage() {
    composable(
        route = Page.AddPositionPage.getPath(),
        arguments = listOf(
            navArgument("positionId") { type = NavType.StringType },
            navArgument("symbol") { type = NavType.StringType },
            navArgument("order_attribution_type") {
                type = NavType.StringType
                defaultValue = ""
            }
        ),
    ) {
        TradeLibraryAnalyticsLocation.AddPositionPage.location
        AddPositionDestination.invoke(this, it)
    }
}

/**
 * AllSelectionsSelectedCategory is the one argument without a default, so callers must pass a
 * SelectionType. Product type reads as PRODUCT_TYPE_INVALID, and sorting type, sorting order and
 * time frame read as their None constants when omitted.
 */
private fun NavGraphBuilder.navigateAllSelectionsPage() {
    composable(
        route = Page.AllSelectionsPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.AllSelectionsProductType.key) {
                type = NavType.EnumType(ProductType::class.java)
                defaultValue = ProductType.PRODUCT_TYPE_INVALID
            },
            navArgument(NavigationParamKey.AllSelectionsSelectedCategory.key) {
                type = NavType.EnumType(SelectionType::class.java)
            },
            navArgument(NavigationParamKey.AllSelectionsSelectedSortingType.key) {
                type = NavType.EnumType(TradeSortingTypeVO::class.java)
                defaultValue = TradeSortingTypeVO.None
            },
            navArgument(NavigationParamKey.AllSelectionsSelectedSortingOrder.key) {
                type = NavType.EnumType(TradeSortingOrderVO::class.java)
                defaultValue = TradeSortingOrderVO.None
            },
            navArgument(NavigationParamKey.AllSelectionsSelectedTimeFrameInTopMovers.key) {
                type = NavType.EnumType(PriceChangeTimeFrame::class.java)
                defaultValue = PriceChangeTimeFrame.None
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.AllSelectionsPage.location
        AllSelectionsPageRoute(this, it)
    }
}

/**
 * category is a required string under a literal key.
 */
private fun NavGraphBuilder.navigateCategoryDetailPage() {
    composable(
        route = Page.CategoryDetailPage.getPath(),
        arguments = listOf(
            navArgument("category") { type = NavType.StringType }
        )
    ) {
        TradeLibraryAnalyticsLocation.CategoryDetailPage.location
        CategoryDetailPageRoute(this, it)
    }
}

/**
 * Both arguments are required: the ShareTradePerformanceLocation enum and a string argument.
 */
private fun NavGraphBuilder.navigateSharePerformancePage() {
    composable(
        route = Page.SharePerformancePage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.ShareTradePerformanceLocation.key) {
                type = NavType.EnumType(ShareTradePerformanceLocation::class.java)
            },
            navArgument(NavigationParamKey.ShareTradePerformanceArgument.key) { type = NavType.StringType }
        )
    ) {
        TradeLibraryAnalyticsLocation.ShareTradePerformancePage.location
        ShareTradePerformanceRoute(this, it)
    }
}

/**
 * ChallengeType reads as ChallengeType.Default when omitted.
 */
private fun NavGraphBuilder.navigateChallengePage() {
    composable(
        route = Page.ChallengePage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.ChallengeType.key) {
                type = NavType.EnumType(ChallengeType::class.java)
                defaultValue = ChallengeType.Default
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.ChallengePage.location
        ChallengePageRoute(this, it)
    }
}

/**
 * Takes no arguments; all four transitions come from LaunchAirdropShareAnimSet instead of the
 * host's None.
 */
private fun NavGraphBuilder.navigateLaunchAirdropSharePage() {
    composable(
        route = Page.LaunchAirdropSharePage.getPath(),
        enterTransition = { LaunchAirdropShareAnimSet.enterTransition },
        exitTransition = { LaunchAirdropShareAnimSet.exitTransition },
        popEnterTransition = { LaunchAirdropShareAnimSet.popEnterTransition },
        popExitTransition = { LaunchAirdropShareAnimSet.popExitTransition }
    ) {
        TradeLibraryAnalyticsLocation.LaunchAirdropSharePage.location
        LaunchAirdropSharePageRoute(this, it)
    }
}

/**
 * All six arguments have defaults, so the earn page can open with EarnTabType.None,
 * EarnStakeTab.NONE, ChallengeType.Default and empty symbol, competition name and invitation code.
 */
private fun NavGraphBuilder.navigateEarnPage() {
    composable(
        route = Page.EarnPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.EarnTabType.key) {
                type = NavType.EnumType(EarnTabType::class.java)
                defaultValue = EarnTabType.None
            },
            navArgument(NavigationParamKey.EarnContentTabType.key) {
                type = NavType.EnumType(EarnStakeTab::class.java)
                defaultValue = EarnStakeTab.NONE
            },
            navArgument(NavigationParamKey.ChallengeType.key) {
              type = NavType.EnumType(ChallengeType::class.java)
              defaultValue = ChallengeType.Default
            },
            navArgument(NavigationParamKey.Symbol.key) {
              type = NavType.StringType
              defaultValue = ""
            },
            navArgument(NavigationParamKey.TradingCompetitionName.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.InvitationCode.key) {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.EarnPage.location
        EarnPageRoute(this, it)
    }
}

/**
 * The currency list defaults to EarnHistoryDefaultCurrencies, and the selected currency to the
 * literal "Total".
 */
private fun NavGraphBuilder.navigateEarnHistoryPage() {
    composable(
        route = Page.EarnHistoryPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.EarnHistoryCurrencies.key) {
                type = NavType.StringArrayType
                defaultValue = EarnHistoryDefaultCurrencies
            },
            navArgument(NavigationParamKey.SelectedEarnHistoryCurrency.key) {
                type = NavType.StringType
                defaultValue = "Total"
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.EarnHistoryPage.location
        EarnHistoryRoute(this, it)
    }
}

/**
 * AvailableStakeHedge is the only argument here with no default, so every caller must pass it. The
 * pool id reads as 0L, the stake type as CryptoCurrency, both auto-conversion flags as false and
 * the amount and APR strings as empty.
 */
private fun NavGraphBuilder.navigateAddStakePage() {
    composable(
        route = Page.AddStakePage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.LaunchPoolId.key) {
                type = NavType.LongType
                defaultValue = 0L
            },
            navArgument(NavigationParamKey.Currency.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.MinStakableAmount.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.MaxStakableAmount.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.MaximalAchievableApr.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.AutoConversionOn.key) {
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument(NavigationParamKey.AutoConversionSupported.key) {
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument(NavigationParamKey.LaunchPoolStakeType.key) {
                type = NavType.EnumType(LaunchPoolStakeType::class.java)
                defaultValue = LaunchPoolStakeType.CryptoCurrency
            },
            navArgument(NavigationParamKey.AvailableStakeHedge.key) {
                // No defaultValue is set, so the route cannot be opened without this flag.
                type = NavType.BoolType
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.AddStakePage.location
        AddStakeRoute(this, it)
    }
}

/**
 * Start page of the conversion graph; all three arguments default to empty strings. The view model
 * comes from the conversion graph's entry when there is one, or else from the current
 * LocalViewModelStoreOwner, and checkNotNull throws IllegalStateException if neither exists.
 */
private fun NavGraphBuilder.navigateConversionFormV2Page(navController: NavHostController) {
    composable(
        route = Page.ConversionFormV2Page.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.FromCurrency.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.ToCurrency.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.AmountPercent.key) {
                type = NavType.StringType
                defaultValue = ""
            },
        )
    ) { backStackEntry ->
        val viewModel = hiltViewModel<ConversionViewModel>(
            viewModelStoreOwner = getViewModelScopeParentBackStackEntry(backStackEntry, navController)
                ?: checkNotNull(LocalViewModelStoreOwner.current)
        )
        ConversionFormPage(viewModel)
    }
}


/**
 * Declares no arguments of its own. It requests ConversionViewModel from the same owner as the
 * form page, so both pages get one instance while the conversion graph is on the back stack.
 */
private fun NavGraphBuilder.navigateConversionResultPage(navController: NavHostController) {
    composable(
        route = Page.ConversionResultPage.getPath()
    ) { backStackEntry ->
        val viewModel = hiltViewModel<ConversionViewModel>(
            viewModelStoreOwner =
                getViewModelScopeParentBackStackEntry(backStackEntry, navController)
                    ?: checkNotNull(LocalViewModelStoreOwner.current)
        )
        ConversionResultPage(viewModel)
    }
}

/**
 * IntervalType is non-nullable with no default, so every caller must name an IntervalType
 * constant.
 */
private fun NavGraphBuilder.navigateWeeklyLeaderboardPage() {
    composable(
        route = Page.WeeklyLeaderboardPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.IntervalType.key) {
                type = NavType.EnumType(IntervalType::class.java)
                nullable = false
            }
        ),
    ) {
        TradeLibraryAnalyticsLocation.WeeklyLeaderboardPage.location
        WeeklyLeaderboardRoute(this, it)
    }
}

/**
 * Registers the route for Page.ListingHubPage with no arguments.
 */
private fun NavGraphBuilder.navigateNewListingsPage() {
    composable(
        route = Page.ListingHubPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.ListingHubPage.location
        ListingHubRoute(this, it)
    }
}

/**
 * Registers price alert settings with no arguments.
 */
private fun NavGraphBuilder.navigatePriceAlertSettingsPage() {
    composable(
        route = Page.PriceAlertSettingPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.PriceAlertSettingsPage.location
        PriceAlertSettingDestination.content(this, it)
    }
}

/**
 * The intro and list routes use the same PriceAlertPage analytics location.
 */
private fun NavGraphBuilder.navigatePriceAlertIntroPage() {
    composable(
        route = Page.PriceAlertIntroPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.PriceAlertPage.location
        PriceAlertIntroRoute(this, it)
    }
}

private fun NavGraphBuilder.navigatePriceAlertListPage() {
    composable(
        route = Page.PriceAlertListPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.PriceAlertPage.location
        PriceAlertListDestination.content(this, it)
    }
}

/**
 * Registers the route for Page.UserNpsPage with no arguments.
 */
private fun NavGraphBuilder.navigateTradingExperiencePage() {
    composable(
        route = Page.UserNpsPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.NpsPage.location
        UserNpsRoute(this, it)
    }
}

/**
 * A bottom sheet with two nullable string arguments and no defaults, so either can read as null.
 * The OptIn covers the accompanist bottomSheet builder, which is marked experimental.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
private fun NavGraphBuilder.navigateOAuthPage() {
    bottomSheet(
        route = Page.OAuthPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.RedirectionUrl.key) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(NavigationParamKey.ExternalServiceCode.key) {
                type = NavType.StringType
                nullable = true
            },
        )
    ) {
        TradeLibraryAnalyticsLocation.OAuthPage.location
        OAuthDestination.content(this, it)
    }
}

/**
 * None of the seven arguments has a default, so the caller must pass the pool id, amount,
 * currency, APR and all three flags every time.
 */
private fun NavGraphBuilder.navigateAddStakeResult() {
    composable(
        route = Page.AddStakeResultPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.LaunchPoolId.key) { type = NavType.LongType },
            navArgument(NavigationParamKey.Amount.key) { type = NavType.StringType },
            navArgument(NavigationParamKey.Currency.key) { type = NavType.StringType },
            navArgument(NavigationParamKey.MaximalAchievableApr.key) { type = NavType.StringType },
            navArgument(NavigationParamKey.AutoConversionOn.key) { type = NavType.BoolType },
            navArgument(NavigationParamKey.AutoConversionSupported.key) { type = NavType.BoolType },
            navArgument(NavigationParamKey.AvailableStakeHedge.key) { type = NavType.BoolType }
        )
    ) {
        TradeLibraryAnalyticsLocation.AddStakeSuccessPage.location
        AddStakeResultDestination.content(this, it)
    }
}

/**
 * CheckPasswordMustBeChanged reads as false when omitted.
 */
private fun NavGraphBuilder.navigatePassKeyManagePage() {
    composable(
        route = Page.PassKeyManagePage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.CheckPasswordMustBeChanged.key) {
                type = NavType.BoolType
                defaultValue = false
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.PasskeyPage.location
        PassKeyManageDestination.content(this, it)
    }
}

/**
 * Uses the MFA page's analytics location and the same MfaScope and RequiredMfaAuth defaults as
 * navigateMfaPage, plus pass key id and session token strings that default to empty.
 */
private fun NavGraphBuilder.navigatePasskeyVerificationPage() {
    composable(
        route = Page.PasskeyVerificationPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.MfaScope.key) {
                type = NavType.EnumType(MfaScope::class.java)
                defaultValue = MfaScope.Unknown
            },
            navArgument(NavigationParamKey.PassKeyId.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.MfaSessionToken.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.RequiredMfaAuth.key) {
                type = NavType.IntType
                defaultValue = -1
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.MfaPage.location
        PasskeyVerificationDestination.content(this, it)
    }
}

/**
 * Both arguments are required: a Long event id and a symbol.
 */
private fun NavGraphBuilder.navigateFlashPositionAirdropDescriptionBeforeJoinedPage() {
    composable(
        route = Page.FlashPositionAirdropDescriptionBeforeJoinedPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.FlashPositionAirdropEventId.key) {
                type = NavType.LongType
            },
            navArgument(NavigationParamKey.Symbol.key) {
                type = NavType.StringType
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.FlashPositionAirdropDescriptionBeforeJoinedPage.location
        FlashPositionAirdropDescriptionBeforeJoinedDestination.content(this, it)
    }
}

/**
 * The symbol is the only argument and it is required.
 */
private fun NavGraphBuilder.navigateFlashPositionAirdropDescriptionAfterJoinedPage() {
    composable(
        route = Page.FlashPositionAirdropDescriptionAfterJoinedPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Symbol.key) {
                type = NavType.StringType
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.FlashPositionAirdropDescriptionAfterJoinedPage.location
        FlashPositionAirdropDescriptionAfterJoinedDestination.content(this, it)
    }
}

private fun NavGraphBuilder.navigateHistoryListPage() {
    composable(
        route = Page.HistoryListPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.HistoryListPage.location
        HistoryListDestination.content(this, it)
    }
}

/**
 * Currency reads as the literal "BTC" when the caller omits it.
 */
private fun NavGraphBuilder.navigateRecurringListPage() {
    composable(
        route = Page.RecurringListPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Currency.key) {
                type = NavType.StringType
                defaultValue = "BTC"
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.RecurringBuyListPage.location
        RecurringListPageLambda(this, it)
    }
}

/**
 * Same "BTC" currency default as the list route; Period and Day are nullable strings with no
 * default.
 */
private fun NavGraphBuilder.navigateAddRecurringPage() {
    composable(
        route = Page.AddRecurringPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Currency.key) {
                type = NavType.StringType
                defaultValue = "BTC"
            },
            navArgument(NavigationParamKey.Period.key) {
                type = NavType.StringType
                nullable = true
            },
            navArgument(NavigationParamKey.Day.key) {
                type = NavType.StringType
                nullable = true
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.RecurringBuyInvestPage.location
        AddRecurringPageLambda(this, it)
    }
}

/**
 * Both currency and recurring id are required here, with no currency default.
 */
private fun NavGraphBuilder.navigateRecurringHistoryPage() {
    composable(
        route = Page.RecurringHistoryPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Currency.key) {
                type = NavType.StringType
            },
            navArgument(NavigationParamKey.RecurringId.key) {
                type = NavType.StringType
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.RecurringBuyHistoryPage.location
        RecurringHistoryPageLambda(this, it)
    }
}

/**
 * Query defaults to empty. The SearchAnimSet properties are passed as values rather than wrapped
 * in lambdas, so each must already be a transition function over AnimatedContentTransitionScope.
 */
private fun NavGraphBuilder.navigateSearchPage() {
    composable(
        route = Page.SearchPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Query.key) {
                type = NavType.StringType
                defaultValue = ""
            }
        ),
        enterTransition = SearchAnimSet.enterTransition,
        exitTransition = SearchAnimSet.exitTransition,
        popEnterTransition = SearchAnimSet.popEnterTransition,
        popExitTransition = SearchAnimSet.popExitTransition
    ) {
        TradeLibraryAnalyticsLocation.CommonSearchPage.location
        SearchPageLambda(this, it)
    }
}

/**
 * Currency and LaunchPoolId are both required strings. The four transitions are passed as function
 * values from StakeHedgeAnimSet.
 */
private fun NavGraphBuilder.navigateStakeHedgePage() {
    composable(
        route = Page.StakeHedgePage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Currency.key) {
                type = NavType.StringType
            },
            navArgument(NavigationParamKey.LaunchPoolId.key) {
                type = NavType.StringType
            }
        ),
        enterTransition = StakeHedgeAnimSet.enterTransition,
        exitTransition = StakeHedgeAnimSet.exitTransition,
        popEnterTransition = StakeHedgeAnimSet.popEnterTransition,
        popExitTransition = StakeHedgeAnimSet.popExitTransition
    ) {
        TradeLibraryAnalyticsLocation.StakeHedgePage.location
        StakeHedgePageLambda(this, it)
    }
}

/**
 * Both the Int HTTP status and the AdjustLeverageErrorType enum are required and non-nullable.
 */
private fun NavGraphBuilder.navigateAdjustLeverageErrorPage() {
    composable(
        route = Page.AdjustLeverageErrorPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.HTTPStatus.key) {
                type = NavType.IntType
                nullable = false
            },
            navArgument(NavigationParamKey.ErrorType.key) {
                type = NavType.EnumType(AdjustLeverageErrorType::class.java)
                nullable = false
            }

        )
    ) {
        TradeLibraryAnalyticsLocation.AdjustLeverageErrorPage.location
        AdjustLeverageErrorDestination(it)
    }
}

/**
 * Registers position mode settings; the destination gets only the back-stack entry.
 */
private fun NavGraphBuilder.navigatePositionModeSettingPage() {
    composable(
        route = Page.PositionModeSettingPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.PositionModeSettingsPage.location
        PositionModeSettingDestination(it)
    }
}

/**
 * Start page of the address book graph; both currency arguments default to empty.
 */
private fun NavGraphBuilder.navigateAddressBookListPage() {
    composable(
        route = Page.AddressBookListPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Currency.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.FirstSelectableCurrency.key) {
                type = NavType.StringType
                defaultValue = ""
            },
        )
    ) {
        TradeLibraryAnalyticsLocation.AddressBookListPage.location
        AddressBookListDestination(it)
    }
}

/**
 * AddressId reads as -1L when omitted, the same default the withdrawal form uses.
 */
private fun NavGraphBuilder.navigateAddressBookEditPage() {
    composable(
        route = Page.AddressBookEditPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Currency.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.AddressId.key) {
                type = NavType.LongType
                defaultValue = -1L
            },
        )
    ) {
        TradeLibraryAnalyticsLocation.AddressBookEditPage.location
        AddressBookEditDestination(it)
    }
}

/**
 * The address book settings route renders WithdrawalSettingDestination.
 */
private fun NavGraphBuilder.navigateAddressBookSettingPage() {
    composable(
        route = Page.AddressBookSettingPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.AddressBookSettingPage.location
        WithdrawalSettingDestination(it)
    }
}

/**
 * Both arguments are strings that default to empty.
 */
private fun NavGraphBuilder.navigateBidSparksPage() {
    composable(
        route = Page.BidSparksPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.UserPoints.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.SparksAuction.key) {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.BidSparksPage.location
        BidSparksDestination(it)
    }
}

/**
 * Enters by fading in while sliding up and exits by fading out while sliding down, each over 300
 * ms. No pop transitions are set, and composable then uses the enter and exit lambdas for pops
 * too, so going back replays the same slide-up and slide-down.
 */
private fun NavGraphBuilder.navigatePastAuctionDetailPage() {
    composable(
        route = Page.PastAuctionDetailPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.SparksAuction.key) {
                type = NavType.StringType
                defaultValue = ""
            }
        ),
        enterTransition = {
            fadeIn(animationSpec = tween(300)) + slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Up,
                animationSpec = tween(300)
            )
        },
        exitTransition = {
            fadeOut(animationSpec = tween(300)) + slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Down,
                animationSpec = tween(300)
            )
        },
    ) {
        TradeLibraryAnalyticsLocation.PastAuctionDetailPage.location
        PastAuctionDetailDestination(it)
    }
}

/**
 * ProfileId reads as null, the start tab as Performance and the analytics location as "" when
 * omitted.
 */
private fun NavGraphBuilder.navigateProfilePage() {
    composable(
        route = Page.ProfilePage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.ProfileId.key) {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            },
            navArgument(NavigationParamKey.ProfileStartTab.key) {
                type = NavType.EnumType(UserProfileVO.ContentsTab::class.java)
                defaultValue = UserProfileVO.ContentsTab.Performance
            },
            navArgument(NavigationParamKey.AnalyticsEventLocation.key) {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.ProfilePage.location
        UserProfileDestination(it)
    }
}

/**
 * The expand indexes argument is an Int array that defaults to an empty array, so it is never null
 * when read.
 */
private fun NavGraphBuilder.navigateTradingIdeaFeedPage() {
    composable(
        route = Page.TradingIdeaFeedPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.InitialEconomicEventsExpandIndexes.key) {
                type = NavType.IntArrayType
                defaultValue = intArrayOf()
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.TradingIdeaFeedPage.location
        TradingIdeaFeedDestination(this, it)
    }
}

/**
 * Registers the economic events page with no arguments.
 */
private fun NavGraphBuilder.navigateEconomicEventsPage() {
    composable(
        route = Page.EconomicEventsPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.EconomicEventsPage.location
        EconomicEventsDestination(this, it)
    }
}

private fun NavGraphBuilder.navigateProfileSettingPage() {
    composable(
        route = Page.ProfileSettingPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.ProfileSettingPage.location
        UserProfileSettingDestination(this, it)
    }
}

/**
 * Symbol reads as empty, IsEditMode as false and FeedId as null when omitted.
 */
private fun NavGraphBuilder.navigateCreatePostPage() {
    composable(
        route = Page.CreatePostPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Symbol.key) {
                type = NavType.StringType
                defaultValue = ""
            },
            navArgument(NavigationParamKey.IsEditMode.key) {
                type = NavType.BoolType
                defaultValue = false
            },
            navArgument(NavigationParamKey.FeedId.key) {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.CreatePostPage.location
        CreatePostDestination(this, it)
    }
}

/**
 * All three arguments are required strings.
 */
private fun NavGraphBuilder.navigateAverageCostPage() {
    composable(
        route = Page.AverageCostPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Symbol.key) { type = NavType.StringType },
            navArgument(NavigationParamKey.Currency.key) { type = NavType.StringType },
            navArgument(NavigationParamKey.AverageCost.key) { type = NavType.StringType }
        )
    ) {
        TradeLibraryAnalyticsLocation.AverageCostPage.location
        AverageCostDestination(this, it)
    }
}

/**
 * Symbol is required. Enter and exit are set explicitly to None, the same values as the host
 * defaults.
 */
private fun NavGraphBuilder.navigateSymbolInfoPipPage() {
    composable(
        route = Page.SymbolInfoPipPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Symbol.key) { type = NavType.StringType }
        ),
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
    ) {
        TradeLibraryAnalyticsLocation.PipPage.location
        SymbolInfoPipDestination(this, it)
    }
}

/**
 * PositionId, Symbol and the analytics location are all required here, while OrderAttributionType
 * defaults to empty.
 */
private fun NavGraphBuilder.navigateProfitBoostBuyPage() {
    composable(
        route = Page.ProfitBoostBuyPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.PositionId.key) { type = NavType.StringType },
            navArgument(NavigationParamKey.Symbol.key) { type = NavType.StringType },
            navArgument(NavigationParamKey.AnalyticsEventLocation.key) { type = NavType.StringType },
            navArgument(NavigationParamKey.OrderAttributionType.key) {
                type = NavType.StringType
                defaultValue = ""
            }
        )
    ) {
        TradeLibraryAnalyticsLocation.ProfitBoostPayment.location
        ProfitBoostBuyDestination(this, it)
    }
}

private fun NavGraphBuilder.navigateInsightPage() {
    composable(
        route = Page.InsightsPage.getPath()
    ) {
        TradeLibraryAnalyticsLocation.InsightPage.location
        InsightDestination(this, it)
    }
}

/**
 * Symbol defaults to empty, so the landing page can open without one.
 */
private fun NavGraphBuilder.navigateProfitBoostLandingPage() {
    composable(
        route = Page.ProfitBoostLandingPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.Symbol.key) { type = NavType.StringType; defaultValue = "" }
        )
    ) {
        TradeLibraryAnalyticsLocation.ProfitBoostLanding.location
        ProfitBoostLandingDestination(this, it)
    }
}

/**
 * CampaignName is required; Code is nullable with no default.
 */
private fun NavGraphBuilder.navigateSocialReferralPage() {
    composable(
        route = Page.SocialReferralPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.CampaignName.key) { type = NavType.StringType },
            navArgument(NavigationParamKey.Code.key) { type = NavType.StringType; nullable = true }
        )
    ) {
        TradeLibraryAnalyticsLocation.SocialReferralLanding.location
        SocialReferralDestination(this, it)
    }
}

/**
 * CompetitionUrl is required and has no default.
 */
private fun NavGraphBuilder.navigateRegisterInfluencerCompetitionPage() {
    composable(
        route = Page.RegisterInfluencerCompetitionPage.getPath(),
        arguments = listOf(
            navArgument(NavigationParamKey.CompetitionUrl.key) { type = NavType.StringType }
        )
    ) {
        TradeLibraryAnalyticsLocation.RegisterInfluencerCompetition.location
        RegisterInfluencerCompetitionDestination(this, it)
    }
}
