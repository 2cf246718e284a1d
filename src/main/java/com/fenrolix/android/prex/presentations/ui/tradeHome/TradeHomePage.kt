/*
 * Renders the trade home screen and drives its page-view, timing and nudge side effects. The
 * public TradeHomePage collects the trade state and the main-screen state. It logs page views and
 * TTI at lifecycle events and shows a VIP nudge in a bottom sheet, then passes the trade state,
 * user action, a hoisted list state and its coroutine scope to the private overload, which builds
 * the scaffold and app bar. TradeHomeContent picks either a spot-only layout or a pager of PSwap
 * and Spot tabs. The header, tab row and tab lists share LazyListState objects, so a tab switch or
 * a bottom-navigation reselect can scroll them.
 */
package com.fenrolix.android.prex.presentations.ui.tradeHome

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.domain.domain.nudge.NudgeType
import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.android.prex.presentations.ui.component.webview.PrexEmptyLoadingWebView
import com.fenrolix.android.prex.presentations.ui.main.bottomNavigation.BottomNavigationItemReselectFlow
import com.fenrolix.android.prex.presentations.ui.nudge.AlmostVIPNudge
import com.fenrolix.android.prex.presentations.ui.nudge.MissedVIPBenefitNudge
import com.fenrolix.android.prex.presentations.ui.nudge.NudgeRO
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.bottomNavigationPadding
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalAppStartTTIHelper
import com.fenrolix.helpers.LocalTTIHelper
import com.fenrolix.trade.presentation.home.LocalTradeHomeUserAction
import com.fenrolix.trade.presentation.home.TabContentPager
import com.fenrolix.trade.presentation.home.TradeHomeRO
import com.fenrolix.trade.presentation.home.TradeHomeTab
import com.fenrolix.trade.presentation.home.TradeHomeUserAction
import com.fenrolix.trade.presentation.home.TradeTabRow
import com.fenrolix.trade.presentation.home.TradeTabTotalBalance
import com.fenrolix.trade.presentation.home.explore.ExploreTab
import com.fenrolix.trade.presentation.home.header.Header
import com.fenrolix.trade.presentation.home.header.SpotOnlyHeader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry composable. A page view is logged once the placeholder is gone, either directly at
 * ON_START or later through the deferred path.
 */
@Composable
fun TradeHomePage(viewModel: TradeHomeViewModel) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // state can be stale when ON_START fires.
    val tradeHomeRO by viewModel.tradeHomeRO.collectAsStateWithLifecycle()
    val helper = LocalTTIHelper.current
    // Set when ON_START arrives while the placeholder is still showing, so the page view is logged
    // later. It is held with remember, not rememberSaveable, so it is lost if the composition is
    // recreated.
    val isWaitingPageView = remember { mutableStateOf(false) }
    val mainViewModel = LocalMainViewModel.current
    // Nudge data comes from the main view model supplied through LocalMainViewModel, not from the
    // trade view model.
    val mainScreenRO by mainViewModel.mainScreenRO.collectAsStateWithLifecycle()
    // With partial expansion skipped, the sheet shows fully expanded or hidden, with no half
    // state.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // Decides whether a nudge sheet is in composition. It is set by the nudgeRO effect below and
    // cleared by hideSheet once the hide animation ends.
    val isSheetOpened = remember { mutableStateOf(false) }
    // Scope tied to this composition. It runs sheet hiding here and is passed down for tab-switch
    // scrolling.
    val scope = rememberCoroutineScope()
    // Hoisted list state for the PSwap list, or for the Spot list in spot-only mode, shared with
    // the header in both modes.
    val lazyListState = rememberLazyListState()
    val appStartTTIHelper = LocalAppStartTTIHelper.current

    // Logs the page view now if content is ready. For example, with showPlaceHolder true it only
    // sets the waiting flag, and the keyed effect below finishes the work when the placeholder
    // clears.
    LifecycleEventEffect(event = Lifecycle.Event.ON_START) {
        if (tradeHomeRO.showPlaceHolder) {
            isWaitingPageView.value = true
        } else {
            appStartTTIHelper.finish()
            viewModel.userAction.onPageView()
        }
    }

    // AppStartTTI Finish
    // Keyed on both values so it re-runs when the placeholder clears or a deferred view is
    // requested. The flag is reset first so each deferred view is logged and app-start TTI
    // finished only once per wait. If the placeholder is already gone, nothing happens here,
    // because ON_START logged the view and finished app-start TTI itself.
    LaunchedEffect(tradeHomeRO.showPlaceHolder, isWaitingPageView.value) {
        if (isWaitingPageView.value && !tradeHomeRO.showPlaceHolder) {
            isWaitingPageView.value = false
            appStartTTIHelper.finish()
            viewModel.userAction.onPageView()
        }
    }

    // TTI Log
    LifecycleEventEffect(event = Lifecycle.Event.ON_PAUSE) {
        // Each pause sends the TTI log for the TRADE page.
        helper.shotTTILogging(page = TTIPage.TRADE)
    }

    // Fires on every resume, including the first, which follows ON_START.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        viewModel.userAction.onPageResumed()
    }

    // Re-evaluated whenever nudgeRO changes. The sheet opens only when isShow is true and the
    // nudge is AlmostVIP or MissedVIPBenefits; any other type, or isShow false, sets the flag to
    // false.
    LaunchedEffect(mainScreenRO.nudgeRO) {
        isSheetOpened.value = mainScreenRO.nudgeRO.isShow && (mainScreenRO.nudgeRO is NudgeRO.AlmostVIPNudgeRO || mainScreenRO.nudgeRO is NudgeRO.MissedVIPBenefitsNudgeRO)
    }

    // Animates the sheet closed, then clears the flag and reports the closed type to the main view
    // model. invokeOnCompletion also runs if the hide job is cancelled, so the flag is cleared
    // even when the animation does not finish.
    fun hideSheet(type: NudgeType) {
        scope.launch {
            bottomSheetState.hide()
        }.invokeOnCompletion {
            isSheetOpened.value = false
            mainViewModel.userAction.closeNudge(nudgeType = type)
        }
    }

    // The sheet branch is chosen from both the flag and the current nudge type. mainScreenRO is a
    // delegated property, so the is-check does not smart-cast and the body casts explicitly.
    if (isSheetOpened.value && mainScreenRO.nudgeRO is NudgeRO.AlmostVIPNudgeRO) {
        // Spans the full width (sheetMaxWidth is infinite), has no drag handle, and a dismiss such
        // as a scrim tap goes through hideSheet like the close button.
        ModalBottomSheet(
            onDismissRequest = { hideSheet(type = NudgeType.AlmostVIPNudge) },
            sheetState = bottomSheetState,
            sheetMaxWidth = Dp.Infinity,
            shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
            containerColor = PrexTheme.color.neutral5,
            scrimColor = ModalBottomSheetDefaults.scrimColor.copy(alpha = 0.7f),
            dragHandle = null,
        ) {
            val nudgeRO = mainScreenRO.nudgeRO as NudgeRO.AlmostVIPNudgeRO

            // In the bottom CTA, hideSheet only launches the hide, so navigation is requested
            // before the sheet finishes closing.
            AlmostVIPNudge(
                ro = nudgeRO,
                onShow = {
                    mainViewModel.userAction.onAlmostVIPNudgeShown()
                },
                onClickCloseButton = {
                    hideSheet(type = NudgeType.AlmostVIPNudge)
                },
                onClickViewVIPBenefitsButton = {
                    mainViewModel.userAction.clickViewVipButtonInAlmostVIPNudge()
                },
                onClickBottomCTAButton = {
                    hideSheet(type = NudgeType.AlmostVIPNudge)
                    mainViewModel.userAction.navigateAlmostVIPNudgeDestination()
                },
            )
        }
    } else if (isSheetOpened.value && mainScreenRO.nudgeRO is NudgeRO.MissedVIPBenefitsNudgeRO) {
        // Same sheet setup as the AlmostVIP branch, but it reports NudgeType.MissedVipBenefit when
        // closed.
        ModalBottomSheet(
            onDismissRequest = { hideSheet(type = NudgeType.MissedVipBenefit) },
            sheetState = bottomSheetState,
            sheetMaxWidth = Dp.Infinity,
            shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp),
            containerColor = PrexTheme.color.neutral5,
            scrimColor = ModalBottomSheetDefaults.scrimColor.copy(alpha = 0.7f),
            dragHandle = null,
        ) {
            val missedVipBenefit =
                (mainScreenRO.nudgeRO as NudgeRO.MissedVIPBenefitsNudgeRO).missedBenefit

            // The nudge receives only the missed benefit amount, and "learn more" does not close
            // the sheet.
            MissedVIPBenefitNudge(
                missedVipBenefitAmount = missedVipBenefit,
                onClickClose = {
                    hideSheet(type = NudgeType.MissedVipBenefit)
                },
                onClickLearnMore = {
                    mainViewModel.userAction.clickViewMissedVipBenefitLearnMore()
                },
            )
        }
    }
    // The user action is both provided through the composition local for deeper descendants and
    // passed explicitly to the overload.
    CompositionLocalProvider(
        LocalTradeHomeUserAction provides viewModel.userAction,
    ) {
        // Overload resolution picks the private TradeHomePage by its parameter list.
        TradeHomePage(tradeHomeRO, viewModel.userAction, lazyListState, scope)
    }
}

/**
 * Builds the scaffold with bottom navigation padding. Each app bar slot builds its content from
 * the RO and action, then invokes it with the slot's receiver and style.
 */
@Composable
private fun TradeHomePage(tradeHomeRO: TradeHomeRO, userAction: TradeHomeUserAction, lazyListState: LazyListState, scope: CoroutineScope) {

    PrexScaffold(
        modifier = Modifier
            .fillMaxSize()
            .bottomNavigationPadding(),
        topBar = {
            PrexAppBar(
                modifier = Modifier.padding(horizontal = 12.dp),
                navigation = PrexAppBarNavigation.Custom(
                    { style -> TradeHomeAppBarMenu(tradeHomeRO, userAction)(this, style) },
                ),
                title = { style -> TradeHomeAppBarSearch(userAction, tradeHomeRO)(this, style) },
                actions = { style -> TradeHomeAppBarNotification(tradeHomeRO, userAction)(this, style) },
            )
        },
        content = { _ ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(3.dp))
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The Box stacks children in order, so TradeHomeContent draws over this web
                    // view, which is only added once the placeholder clears.
                    if (!tradeHomeRO.showPlaceHolder) {
                        PrexEmptyLoadingWebView("Chart")
                    }
                    TradeHomeContent(tradeHomeRO, userAction, lazyListState, scope)
                }
            }
        },
    )
}

/**
 * Lays out the header, optional total balance, tab row and tab content for either regulation mode.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TradeHomeContent(tradeHomeRO: TradeHomeRO, userAction: TradeHomeUserAction, lazyListState: LazyListState, coroutineScope: CoroutineScope) {
    // The starting page is the selected tab's ordinal. For example, if Spot is the second enum
    // entry, the pager opens at page 1. The page count is read through a lambda, so the pager
    // follows changes in the tab list size.
    val pagerState = rememberPagerState(
        initialPage = tradeHomeRO.tabRO.selected.ordinal,
        pageCount = {
            tradeHomeRO.tabRO.tradeHomeTabs.size
        },
    )
    // A separate list state for the Spot tab, so its scroll position is kept apart from the PSwap
    // list.
    val spotListState = rememberLazyListState()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // In spot-only mode the header gets the hoisted lazyListState, which is also the state the
        // lone Spot tab uses at the branch below.
        if (tradeHomeRO.isSpotOnlyRegulation) {
            SpotOnlyHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                spotListState = lazyListState,
                headerRO = tradeHomeRO.headerRO,
                action = userAction,
            )
        } else {
            // Each tab's list has its own LazyListState.
            Header(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                pagerState = pagerState,
                pswapListState = lazyListState,
                spotListState = spotListState,
                headerRO = tradeHomeRO.headerRO,
                action = userAction,
            )
        }
        // The balance text is masked while the placeholder shows.
        if (tradeHomeRO.showTotalBalance) {
            Spacer(Modifier.height(12.dp))
            TradeTabTotalBalance(
                text = tradeHomeRO.totalBalance,
                mask = tradeHomeRO.showPlaceHolder,
                onClick = { userAction.onClickTotalBalance() },
            )
        }
        // With an empty tab list nothing below the header is drawn, which also avoids a pager with
        // zero pages.
        if (tradeHomeRO.tabRO.tradeHomeTabs.isNotEmpty()) {
            // isShow hides only the tab row; the tab content below still renders.
            if (tradeHomeRO.tabRO.isShow) {
                // onTabSelected gets the tapped index and the tab selected before the tap. Both
                // lists are then scrolled to the top in one coroutine.
                TradeTabRow(
                    modifier = Modifier.fillMaxWidth(),
                    ro = tradeHomeRO.tabRO,
                    pagerState = pagerState,
                    onClickTabItem = { index ->
                        userAction.onTabSelected(index, tradeHomeRO.tabRO.selected)
                        coroutineScope.launch {
                            // Switching tabs scrolls the tab lists back to the top.
                            scrollToTop(lazyListState)
                            scrollToTop(spotListState)
                        }
                    },
                )
            }

            // Spot-only mode shows the Spot list alone without a pager, bound to the hoisted
            // lazyListState instead of spotListState.
            if (tradeHomeRO.isSpotOnlyRegulation) {
                TradeHomeSpotTab(tradeHomeRO, userAction, lazyListState)
            } else {
                // Each pager page maps its tab to a composable. PSwap uses the hoisted state and
                // Spot uses spotListState, matching the states given to Header.
                TabContentPager(
                    modifier = Modifier.fillMaxSize(),
                    ro = tradeHomeRO.tabRO,
                    state = pagerState,
                ) { tab ->
                    when (tab) {
                        TradeHomeTab.PSwap -> TradeHomePSwapTab(tradeHomeRO, userAction, lazyListState)
                        TradeHomeTab.Spot -> TradeHomeSpotTab(tradeHomeRO, userAction, spotListState)
                    }
                }
            }
        }
    }
}

/**
 * Shows the PSwap explore list and listens for bottom-navigation reselects while it is composed.
 */
@Composable
private fun TradeHomePSwapTab(ro: TradeHomeRO, action: TradeHomeUserAction, state: LazyListState) {
    // Keyed on a constant, so the collector keeps the list state captured when the tab entered
    // composition. Collection stops when the tab leaves composition and the effect is cancelled.
    LaunchedEffect(true) {
        BottomNavigationItemReselectFlow.collect(TradeHomePSwapTabCollector(state))
    }

    // Both tabs reuse ExploreTab and differ only in the RO and list state passed in.
    ExploreTab(
        modifier = Modifier.fillMaxSize(),
        ro = ro.pSwapTabRO,
        userAction = action.exploreTabUserAction,
        lazyListState = state,
    )
}

/**
 * Spot counterpart of the PSwap tab. Its reselect collector is bound to whichever list state the
 * caller passes.
 */
@Composable
private fun TradeHomeSpotTab(ro: TradeHomeRO, action: TradeHomeUserAction, state: LazyListState) {
    // Keyed on the list state, so collection restarts with a new collector if the caller passes a
    // different state.
    LaunchedEffect(state) {
        BottomNavigationItemReselectFlow.collect(TradeHomeSpotTabCollector(state))
    }

    ExploreTab(
        modifier = Modifier.fillMaxSize(),
        ro = ro.spotTabRO,
        userAction = action.exploreTabUserAction,
        lazyListState = state,
    )
}
