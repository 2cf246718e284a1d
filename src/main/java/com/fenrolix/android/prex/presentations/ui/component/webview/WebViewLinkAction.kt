/*
 * Turns links raised from web content into app navigation. rememberPrexWebViewLinkAction reads the
 * main view model, the destination mapper and the device helper from composition locals. It
 * returns a WebViewLinkAction whose handler matches the URL against WebViewLinkPage prefixes,
 * builds a navigation action and dispatches it to the view model. Several branches first pass
 * through runIfAuthenticatedOrLogin, which checks the authentication flag in the store state. URLs
 * that match no branch fall back to the destination mapper.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import com.google.gson.JsonObject
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fenrolix.android.domain.domain.navigation.BackNavigateToAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.entities.share.tradePerformance.ShareTradePerformanceLocation
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.android.prex.presentations.ui.MainViewModel
import com.fenrolix.android.prex.presentations.ui.userProfile.getProfileId
import com.fenrolix.core.data.config.accountUrl
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.helpers.LocalDeviceHelper
import com.fenrolix.navigation.LocalNavigationDestinationMapper
import com.fenrolix.util.PrexLog

/**
 * Callback that receives the link URL and its JSON payload; among the branches below, only the
 * share-performance branch reads the payload.
 */
fun interface WebViewLinkAction {
    fun onLink(
        url: String,
        data: JsonObject,

    )
}

/**
 * local run if authenticated or navigate to login dialog
 */
private fun MainViewModel.runIfAuthenticatedOrLogin(
    onAuthenticated: () -> Unit,
) {
    // When the user is not authenticated, the block is dropped rather than queued, so after
    // logging in the user must follow the link again.
    if ((store.state as AppState).isAuthenticated) {
        onAuthenticated()
    } else {
        dispatch(
            PageNavigateAction(
                page = Page.LoginDialog,
                singleTop = false,
            )
        )
    }
}

@Composable
fun rememberPrexWebViewLinkAction(): WebViewLinkAction {
    val mainViewModel = LocalMainViewModel.current
    val navigationDestinationMapper = LocalNavigationDestinationMapper.current
    val deviceHelper = LocalDeviceHelper.current
    // The handler is rebuilt only when one of these three locals changes, so recompositions keep
    // the same WebViewLinkAction instance.
    return remember(mainViewModel, navigationDestinationMapper, deviceHelper) {
        WebViewLinkAction { url, params ->
            when {
                // Branches are tested from top to bottom, so a URL that matches an earlier prefix
                // or exact value never reaches a later branch.
                url.startsWith(WebViewLinkPage.Order.prefix) -> {
                    mainViewModel.runIfAuthenticatedOrLogin {
                        // Whatever follows the prefix becomes the symbol once surrounding
                        // whitespace is trimmed, e.g. the prefix followed by " BTCUSDT " yields
                        // "BTCUSDT".
                        val symbol = url.substringAfter(WebViewLinkPage.Order.prefix).trim()
                        val action = PageNavigateAction(
                            page = Page.OrderPage,
                            param = mapOf(
                                NavigationParamKey.Symbol.key to symbol,
                                NavigationParamKey.IsGoToPositionTab.key to false,
                                NavigationParamKey.IsGoToHoldingsTab.key to false,
                                NavigationParamKey.AnalyticsEventLocation.key to "",
                            ),
                            singleTop = false,
                            popUpToPage = Page.MarketPage,
                        )
                        mainViewModel.dispatch(action)
                    }
                }
                url.startsWith(WebViewLinkPage.OrderLatest.prefix) -> {
                    val isAuthenticated = (mainViewModel.store.state as AppState).isAuthenticated
                    val destinationPage = WebViewLinkPage.fromPage(url)
                    // The mapper resolves the full URL, using the current authentication state,
                    // and its action is dispatched unchanged, unlike the fallback branch, which
                    // adjusts web-page actions.
                    val action = navigationDestinationMapper(
                        path = url,
                        isAuthenticated = isAuthenticated,
                    )
                    mainViewModel.dispatch(action)
                }
                url.startsWith(WebViewLinkPage.SharePerformance.prefix) -> {
                    mainViewModel.runIfAuthenticatedOrLogin {
                        // The JSON payload is parsed into SharePerformanceData, converted to the
                        // navigation argument and serialized back to a JSON string, because the
                        // page receives it as a string parameter.
                        val argumentJson = try {
                            val argument = gson.fromJson(
                                params,
                                SharePerformanceData::class.java,
                            ).toShareTradePerformanceNavArgument()
                            gson.toJson(argument)
                        } catch (e: Exception) {
                            PrexLog.w("WebView", "Failed to parse SharePerformanceData $params : ${e.message}")
                            // This return leaves only the lambda, so on any parse or conversion
                            // failure the warning is logged and nothing is dispatched.
                            return@runIfAuthenticatedOrLogin
                        }

                        mainViewModel.dispatch(
                            PageNavigateAction(
                                page = Page.SharePerformancePage,
                                param = mapOf(
                                    NavigationParamKey.ShareTradePerformanceLocation.key to ShareTradePerformanceLocation.HistoryPosition,
                                    NavigationParamKey.ShareTradePerformanceArgument.key to argumentJson,
                                ),
                            )
                        )
                    }
                }
                // This check uses exact equality, so the same link with any extra path or query
                // text falls through to later branches or the mapper.
                url == WebViewLinkPage.Kyc.prefix -> {
                    mainViewModel.runIfAuthenticatedOrLogin {
                        val action = PageNavigateAction(
                            page = Page.IdentifyVerificationPage
                        )
                        mainViewModel.dispatch(action)
                    }
                }
                // This branch has no authentication check; it navigates back to the market page.
                url == WebViewLinkPage.Trade.prefix -> {
                    val action = BackNavigateToAction(
                        Page.MarketPage,
                    )
                    mainViewModel.dispatch(action)
                }
                // This branch opens the login dialog even when the user is already authenticated.
                url == WebViewLinkPage.SignIn.prefix -> {
                    val action = PageNavigateAction(
                        page = Page.LoginDialog,
                        singleTop = false,
                    )
                    mainViewModel.dispatch(action)
                }
                url == WebViewLinkPage.Deposit.prefix -> {
                    mainViewModel.runIfAuthenticatedOrLogin {
                        val action = PageNavigateAction(
                            page = Page.SelectAssetFullPage,
                            param = mapOf(
                                NavigationParamKey.SelectAssetType.key to SelectAssetType.DEPOSIT,
                            ),
                        )
                        mainViewModel.dispatch(action)
                    }
                }
                url == WebViewLinkPage.Earn.prefix -> {
                    val action = PageNavigateAction(
                        page = Page.EarnPage
                    )
                    mainViewModel.dispatch(action)
                }
                url == WebViewLinkPage.Referrer.prefix -> {
                    mainViewModel.runIfAuthenticatedOrLogin {
                        val action = PageNavigateAction(
                            page = Page.ReferrerPage,
                            param = mapOf(
                                NavigationParamKey.FromRoute.key to "RewardHub"
                            )
                        )
                        mainViewModel.dispatch(action)
                    }
                }
                url == WebViewLinkPage.UserAccount.prefix -> {
                    val action = PageNavigateAction(
                        page = Page.WebPage,
                        param = mapOf(
                            NavigationParamKey.Url.key to deviceHelper.apiEndpoint.accountUrl(),
                            NavigationParamKey.UseCommonWebViewUI.key to true,
                        ),
                    )
                    mainViewModel.dispatch(action)
                }
                url.startsWith(WebViewLinkPage.UserProfile.prefix) -> {
                    // drop(1) removes the single character right after the prefix, e.g. prefix +
                    // "/abc" gives "abc"; the bare prefix gives "", which falls back to the
                    // store's own profile id below.
                    val profileId = url.substringAfter(WebViewLinkPage.UserProfile.prefix).drop(1)
                    val action = PageNavigateAction(
                        page = Page.ProfilePage,
                        param = mapOf(
                            NavigationParamKey.ProfileId.key to profileId.ifEmpty { mainViewModel.store.getProfileId() },
                            NavigationParamKey.ProfileStartTab.key to "Performance",
                        )
                    )
                    mainViewModel.dispatch(action)
                }
                url.startsWith(WebViewLinkPage.SocialReferral.prefix) -> {
                    // The same drop(1) parsing as the profile branch applies here, but an empty
                    // campaign name is passed on as "" with no fallback.
                    val campaignName = url.substringAfter(WebViewLinkPage.SocialReferral.prefix).drop(1)
                    val action = PageNavigateAction(
                        page = Page.SocialReferralPage,
                        param = mapOf(
                            NavigationParamKey.CampaignName.key to campaignName
                        )
                    )
                    mainViewModel.dispatch(action)
                }
                else -> {
                    val isAuthenticated = (mainViewModel.store.state as AppState).isAuthenticated
                    val destinationPage = WebViewLinkPage.fromPage(url)
                    val action = navigationDestinationMapper(
                        path = url,
                        isAuthenticated = isAuthenticated,
                    )
                    // Web-page actions from the mapper are copied with singleTop turned off so
                    // that each one is pushed as a new page; every other action is dispatched as
                    // returned.
                    if (action is PageNavigateAction && action.page == Page.WebPage) {
                        mainViewModel.dispatch(action.copy(singleTop = false))
                    } else {
                        mainViewModel.dispatch(action)
                    }
                }
            }
        }
    }
}
