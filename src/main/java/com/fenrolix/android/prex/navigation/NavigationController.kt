/*
 * Turns the app's navigation state into moves on a Compose NavHostController and into launches of
 * outside activities. rememberNavController builds a controller backed by a bottom sheet
 * navigator. NavigationTrackingEffect collects the main view model's navigation state and installs
 * several effects; most of them register a destination-changed listener on the same controller and
 * remove it on dispose. ReduxNavigationStateEffect reacts to each new NavigateState, then
 * dispatches HandleNavigateAction to mark it consumed. The top-level mutable vars are shared
 * across all calls and record the page that led to the order page, keeping the first one seen
 * within a 300 ms burst of changes.
 */
package com.fenrolix.android.prex.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.core.spring
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import com.datadog.android.compose.NavigationViewTrackingEffect
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.domain.data.config.setWebViewAppInfoPrevPage
import com.fenrolix.android.domain.domain.navigation.BrowserNavigateState
import com.fenrolix.android.domain.domain.navigation.CantNavigateByRestrictedLocationAction
import com.fenrolix.android.domain.domain.navigation.ExternalPageNavigateState
import com.fenrolix.android.domain.domain.navigation.HandleNavigateAction
import com.fenrolix.android.domain.domain.navigation.NavigateContentPageState
import com.fenrolix.android.domain.domain.navigation.NavigateHandledState
import com.fenrolix.android.domain.domain.navigation.NavigateKycPageState
import com.fenrolix.android.domain.domain.navigation.NavigateState
import com.fenrolix.android.domain.domain.navigation.NavigateUpState
import com.fenrolix.android.domain.domain.navigation.NavigateUpToState
import com.fenrolix.android.domain.domain.navigation.NestedPageNavigateState
import com.fenrolix.android.domain.domain.navigation.OpenOSSActivityNavigateState
import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.core.common.PrexDispatchers
import com.fenrolix.core.navigation.Page
import com.fenrolix.helpers.LocalAnalyticsHelper
import com.fenrolix.helpers.LocalAppStartTTIHelper
import com.fenrolix.helpers.LocalDeviceHelper
import com.fenrolix.helpers.LocalKYCHelper
import com.fenrolix.util.PrexLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Earliest previous destination in a burst of route changes. It is set only while null and cleared
 * by prevPageResetJob once 300 ms pass without a further change.
 */
private var nestedPrevPage: NavDestination? = null
/**
 * Label from getPrevPage, written each time OrderPage is reached; it is null when the preceding
 * route has no mapping.
 */
var orderFormPrevPage: String? = null
/**
 * Timer that clears nestedPrevPage; each route change cancels and replaces it, so only the latest
 * timer can fire.
 */
private var prevPageResetJob: Job? = null

@Composable
fun rememberNavController(): NavHostController {
	// The sheet starts hidden and skips the half-expanded state, so sheet destinations are either
	// fully open or hidden.
	val sheetState = rememberModalBottomSheetState(
		ModalBottomSheetValue.Hidden,
		animationSpec = spring(),
		skipHalfExpanded = true,
	)
	// Keyed on sheetState, so the navigator is rebuilt only when a different sheet state object is
	// supplied.
	val bottomSheetNavigator = remember(sheetState) { BottomSheetNavigator(sheetState) }
	// Fully qualified so that the library function is called rather than this function of the same
	// name.
	val navController = androidx.navigation.compose.rememberNavController(bottomSheetNavigator)
	return navController
}

@Composable
fun NavigationTrackingEffect(navController: NavHostController) {
	val mainViewModel = LocalMainViewModel.current
	val navigateFlow by mainViewModel.navigationFlow.collectAsStateWithLifecycle()

	ReduxNavigationStateEffect(
		navController, navigateFlow,
	)

	PendingNavigationHandlingEffect(navController)
	NavigationViewTrackingEffect(navController)
	NavigationLoggingEffect(navController)
	AppStartTTIEffect(navController)
}

/**
Nav Controller 의 destination 변경을 구독하여, 대기 중인 이동을 처리
 **/
@Composable
private fun PendingNavigationHandlingEffect(
	navController: NavController,
) {
	val mainViewModel = LocalMainViewModel.current
	// The listener closure captures this variable, so it keeps the last destination between
	// callbacks for as long as the effect lives.
	var prevDestination: NavDestination? = remember { null }
	DisposableEffect(mainViewModel, navController) {
		val listener: OnDestinationChangedListener =
			OnDestinationChangedListener { _, destination, _ ->
				mainViewModel.handlePendingNavigation(
					prevDestination,
					destination,
				)
				// Updated after the call so that handlePendingNavigation receives the old
				// destination; on the first callback it receives null.
				prevDestination = destination
			}

		navController.addOnDestinationChangedListener(listener)

		// Removing the listener when the keys change or the effect leaves keeps a second listener
		// from staying registered.
		onDispose {
			navController.removeOnDestinationChangedListener(listener)
		}
	}
}

@Composable
private fun ReduxNavigationStateEffect(
	navController: NavHostController,
	navigateFlow: NavigateState,
) {
	val context: Context = LocalContext.current
	val kycHelper = LocalKYCHelper.current
	val analyticsHelper = LocalAnalyticsHelper.current
	val deviceHelper = LocalDeviceHelper.current
	val mainViewModel = LocalMainViewModel.current
	// The effect restarts only when the state differs from the current key, so a state equal to
	// the previous one is not handled again.
	LaunchedEffect(
		navigateFlow
	) {
		when (navigateFlow) {
			is NavigateContentPageState -> {
				// If the store's current regulation type is in the page's blocked list, the
				// restriction action is dispatched and no navigation happens.
				val cantNavigate: Boolean =
					navigateFlow.cantOpenRegulations.contains(mainViewModel.store.state.regulationType)
				if (cantNavigate) {
					mainViewModel.dispatch(CantNavigateByRestrictedLocationAction)
				} else {
					navController.run {
						navigateTo(navigateFlow) {
							deviceHelper.restartApp()
						}
					}
				}
			}

			is NavigateUpToState -> {
				// popBackStack with a route returns false when that route is not on the back
				// stack; the final false means the popped entries' state is not saved.
				val popped = navController.popBackStack(
					navigateFlow.page.getPath(),
					navigateFlow.inclusive,
					false
				)
				if (!popped) {
					PrexLog.i(
						"Navigation",
						"Navigate up to ${navigateFlow.page} failed. Will navigate to MarketPage",
					)
					// Fallback: drop any saved MarketPage stack, then go to MarketPage single-top,
					// popping back to it. Any exception here restarts the app.
					try {
						navController.clearBackStack(Page.MarketPage.getPath())
						navController.navigate(Page.MarketPage.getPath()) {
							popUpTo(Page.MarketPage.getPath())
							launchSingleTop = true
						}
					} catch (e: Exception) {
						PrexLog.w(
							"Navigation",
							"Clear backstack to MarketPage failed. Will app restarted. ${e.cause} : ${e.message}"
						)
						deviceHelper.restartApp()
					}
				}
			}

			is NestedPageNavigateState -> {
				// States are navigated in list order, so each later page is stacked on the earlier
				// ones; unlike the single-page case, there is no regulation check.
				navigateFlow.navigateStates.forEach { navigateState: NavigateContentPageState ->
					navController.run {
						navigateTo(navigateState) {
							deviceHelper.restartApp()
						}
					}
				}

			}

			is BrowserNavigateState -> {
				val intent = Intent(
					Intent.ACTION_VIEW,
					navigateFlow.url.toUri()
				)
				// The Custom Tab opens only if some activity resolves the VIEW intent; otherwise
				// nothing opens, but the debug log is still written.
				if (intent.resolveActivity(context.packageManager) != null) {
					CustomTabsIntent
						.Builder()
						.build()
						.launchUrl(context, navigateFlow.url.toUri())
				}
				PrexLog.d("Navigation", "Browse to ${navigateFlow.url}")
			}

			is ExternalPageNavigateState -> {
				// Each param is appended as an encoded query parameter; for example, x?a=1 with
				// param b=2 becomes x?a=1&b=2.
				val appLinkData = navigateFlow.url.toUri()
					.buildUpon()
					.apply {
						navigateFlow.param.forEach { (key, value) ->
							appendQueryParameter(
								key,
								value
							)
						}
					}.build()
				val intent = Intent(Intent.ACTION_VIEW, appLinkData)
				try {
					val resolveList =
						context.packageManager.queryIntentActivities(intent, 0)
					// Takes the first resolving activity. Unless includeFlipster is set,
					// activities whose package name contains the app's own package are skipped.
					val isValid = resolveList.firstOrNull {
						navigateFlow.includeFlipster || !it.activityInfo.packageName.contains(
							"com.fenrolix.android.prex"
						)
					}
					// setPackage pins the intent to the chosen package. When nothing matches,
					// ActivityNotFoundException is thrown and handled by the same catch as a
					// failed start.
					context.startActivity(
						isValid?.let {
							intent.setPackage(it.activityInfo.packageName)
						} ?: throw ActivityNotFoundException()
					)
					PrexLog.d("Navigation", "Navigate to external page $appLinkData")
				} catch (e: ActivityNotFoundException) {
					PrexLog.e(
						"Navigation",
						"Activity not found for deeplink : $appLinkData",
					)
				}
			}

			is NavigateKycPageState -> {
				kycHelper.openKycClient(
					analyticsHelper = analyticsHelper,
					level = navigateFlow.progressKycLevel,
					token = navigateFlow.kycToken,
					onResult = navigateFlow.onSuccessTerminateAction
				)
				PrexLog.d("Navigation", "Navigate to KYC")
			}

			NavigateUpState -> {
				navController.navigateUp()
			}

			OpenOSSActivityNavigateState -> {
				analyticsHelper.sendEvent(AnalyticsEvent.AccountPageOpenSourceLicensesView)
				context.startActivity(Intent(context, OssLicensesMenuActivity::class.java))
				PrexLog.d("Navigation", "Open OSS License Page")
			}

			// Returning here skips the HandleNavigateAction dispatch, so a handled state
			// dispatches nothing more.
			NavigateHandledState -> {
				return@LaunchedEffect
			}
		}
		// Reached by every other branch that completes, including the restricted and
		// unresolved-browser cases, so the request is consumed even when nothing opened.
		mainViewModel.dispatch(HandleNavigateAction)
	}
}

/**
 * 현재 이동한 Page 에 대한 로깅을 함.
 */
@Composable
private fun NavigationLoggingEffect(navController: NavController) {
	// Captured by the listener closure; it holds the previous destination, and the first change
	// logs null as its source.
	var prevDest: NavDestination? = remember { null }
	DisposableEffect(navController) {
		val listener: OnDestinationChangedListener =
			OnDestinationChangedListener { _, destination, _ ->
				PrexLog.d(
					"Navigation",
					"Destination changed: ${prevDest?.route} -> ${destination.route}",
					null,
					"NavigationLoggingEffect",
				)
				logRouteChange(
					prevDest,
					destination
				)
				prevDest = destination
			}
		navController.addOnDestinationChangedListener(listener)
		onDispose {
			navController.removeOnDestinationChangedListener(listener)
		}
	}
}

private fun logRouteChange(
	prevDest: NavDestination?,
	destination: NavDestination,
) {
	// Cancelling stops an earlier timer from clearing nestedPrevPage in the middle of a burst.
	prevPageResetJob?.cancel()
	// Runs in a fresh CoroutineScope that no composition owns, so the timer outlives the effect.
	prevPageResetJob =
		CoroutineScope(
			PrexDispatchers.default,
		).launch {
			// Only the first change in a burst records its source. For example, Market to A and
			// then A to OrderPage within 300 ms leaves nestedPrevPage at Market, so the label is
			// "market".
			if (nestedPrevPage == null) {
				nestedPrevPage = prevDest
			}
			delay(
				timeMillis = 300L,
			) // 짧은 시간 내 연속된 이동에서는 최초의 이전 페이지를 유지
			// Reached only if no further change cancels the job within 300 ms.
			nestedPrevPage = null
		}

	when {
		destination.route == Page.OrderPage.rawPath -> {
			orderFormPrevPage =
				getPrevPage(
					prevDest =
						nestedPrevPage ?: prevDest,
				)
			PrexLog.d(
				"Navigation",
				"Set orderform prev page: $orderFormPrevPage",
			)
			// Pushed to the web view info even when the label is null.
			setWebViewAppInfoPrevPage(orderFormPrevPage)
		}

		else -> Unit
	}
}

/**
 * Maps known routes to fixed labels; an unmapped or null route yields null.
 */
private fun getPrevPage(prevDest: NavDestination?) =
	when (prevDest?.route) {
		Page.MarketPage.rawPath -> "market"
		Page.AssetsPage.rawPath -> "asset"
		Page.ChallengePage.rawPath -> "challenge"
		Page.AllSelectionsPage.rawPath -> "order_form"
		Page.OrderPage.rawPath -> "order"
		Page.EarnPage.rawPath -> "earn"
		Page.DepositFormPage.rawPath -> "deposit"
		Page.WithdrawalFormPage.rawPath -> "withdraw"
		Page.SelectAssetFullPage.rawPath,
		Page.SelectAssetBottomSheetPage.rawPath,
		-> "select_asset"

		Page.PnLHistoryPage.rawPath -> "pnl_analysis"
		Page.NotificationCenterPage.rawPath -> "notification_center"
		Page.MyMainPage.rawPath -> "account"
		Page.SearchPage.rawPath -> "search"
		else -> null
	}

/**
 * 첫 이동 이후 다른 페이지로 이동하면 App TTI 측정을 폐기함.
 */
@Composable
private fun AppStartTTIEffect(navController: NavController) {
	// Stays null until the first callback, which only records the destination.
	var prevDest: NavDestination? = remember { null }
	val helper = LocalAppStartTTIHelper.current
	DisposableEffect(navController) {
		val listener: OnDestinationChangedListener =
			OnDestinationChangedListener { _, destination, _ ->
				if (prevDest != null) {
					// Any change after the first destination drops the app start TTI measurement.
					helper.discard()
				}
				prevDest = destination
			}
		navController.addOnDestinationChangedListener(listener)
		onDispose {
			navController.removeOnDestinationChangedListener(listener)
		}
	}
}
