/*
 * Renders the order form screen from two state flows of OrderViewModel and sends user actions back
 * to that same view model. The public OrderFormPage collects orderFormRO and orderResultRO, builds
 * the animation state, and wires lifecycle logging and back handling. It then passes plain values
 * to the private overload. That overload picks a scaffold by contentsTab and runs the scroll and
 * picture-in-picture effects keyed on the current state. It draws OrderFormOverlay last, so the
 * overlay sits above whichever tab is shown.
 */
package com.fenrolix.android.prex.presentations.ui.order.form

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.prex.navigation.orderFormPrevPage
import com.fenrolix.android.prex.presentations.ui.instantFlip.InstantFlipLoading
import com.fenrolix.android.prex.presentations.ui.order.OrderViewModel
import com.fenrolix.android.prex.presentations.ui.order.positionUpdateLoggingJob
import com.fenrolix.android.prex.presentations.ui.order.minBottomSheetHeight
import com.fenrolix.android.prex.presentations.ui.order.form.controlBottomSheet.OrderFormBottomSheetV2
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultPage
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultRO
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultUserAction
import com.fenrolix.android.prex.utils.PipListenerPreAPI12
import com.fenrolix.android.prex.utils.enterPipModeAfterAPI12
import com.fenrolix.android.prex.utils.exitPipModeAfterAPI12
import com.fenrolix.android.prex.utils.findComponentActivity
import com.fenrolix.android.prex.utils.rememberIsInPipMode
import com.fenrolix.core.base.LocalNavHostController
import com.fenrolix.core.component.PrexPersistentBottomSheetScaffold
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.ext.currentBackStackHas
import com.fenrolix.core.helpers.tti.TTIMetaData
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalTTIHelper
import com.fenrolix.order.presentation.component.tradingPause.TradingPauseEffect
import com.fenrolix.order.presentation.form.OrderFormPageConstants
import com.fenrolix.order.presentation.form.appbar.OrderFormAppBar
import com.fenrolix.order.presentation.form.appbar.orderFormAppBarUserAction
import com.fenrolix.order.presentation.form.tooltip.OnboardingTooltip
import com.fenrolix.order.presentation.form.tooltip.onboardingTooltipUserAction
import kotlinx.coroutines.delay

/**
 * Order Form Page
 * */
@Composable
fun OrderFormPage(model: OrderViewModel) {
    // Collected with lifecycle awareness, so collection pauses while the lifecycle is below
    // STARTED and the last value is kept; every read below goes through these delegated values and
    // triggers recomposition when they change.
    val orderFormRO by model.orderFormRO.collectAsStateWithLifecycle()
    val orderResultRO by model.orderResultRO.collectAsStateWithLifecycle()
    val keyboard = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    // The animation state is built from the bottom sheet type, the minimum sheet height taken from
    // context (passed under the name sliderWidth) and whether any overlay is currently set.
    val animState = rememberOrderFormAnimationState(
        type = orderFormRO.bottomSheet.type,
        sliderWidth = context.minBottomSheetHeight(),
        useWebView = orderFormRO.overlay != null
    )

    val ttiHelper = LocalTTIHelper.current
    // ON_PAUSE fires whenever the page is paused, including when the app goes to background, not
    // only when the user leaves; the previous-page metadata is added before the shot so it is part
    // of that log.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        // Page 나갈 때 로깅 처리
        ttiHelper.addTTIMetaData(TTIPage.ORDER_FORM, TTIMetaData.PREV_PAGE, orderFormPrevPage)
        ttiHelper.shotTTILogging(TTIPage.ORDER_FORM)
    }
    // positionUpdateLoggingJob is a shared top-level reference; the ?. call skips the cancel when
    // no job has been assigned.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        // Background 진입 시 positionUpdate Job 취소
        positionUpdateLoggingJob?.cancel()
    }

    // Keyed on the constant true, so this runs once when the page enters composition and not on
    // later recompositions; the keyboard-open flag is reset to closed to match the hide request
    // just made.
    LaunchedEffect(true) {
        keyboard?.hide() // 주문페이지 접근 시 키보드 숨김
        animState.initKeyboardOpenedStateAsClosed()
    }

    val orderNavController = LocalNavHostController.current
    // Always enabled while composed, so system back never falls through to the default pop.
    // Example: when the order result overlay is set, back only closes it and stays on the page.
    // Otherwise, if AssetsPage is anywhere in the current back stack, navigation goes there. In
    // every other case it goes to MarketPage.
    BackHandler(true) {
        // The check uses overlay alone, not orderResultRO.visible, so back closes the result even
        // if the result page is not drawn.
        if (orderFormRO.overlay == OrderVO.Overlay.OrderResult) {
            model.closeOrderResult()
        } else {
            if (orderNavController.currentBackStackHas(Page.AssetsPage)) {
                model.onBackNavigateTo(Page.AssetsPage)
            } else {
                model.onBackNavigateTo(Page.MarketPage)
            }
        }
    }
    // The private overload receives snapshot values instead of flows, so it recomposes from plain
    // parameters.
    OrderFormPage(orderFormRO, orderResultRO, model, animState)
}

@Composable
private fun OrderFormPage(
    orderFormRO: OrderFormRO,
    orderResultRO: OrderResultRO,
    viewModel: OrderViewModel,
    orderFormAnimationState: OrderFormAnimationState
) {
    val context = LocalContext.current
    // Resolved once when this composable enters composition and reused by every picture-in-picture
    // call below.
    val activity = remember { context.findComponentActivity() }

    val contentsScrollState = orderFormAnimationState.contentsState.scrollState
    val bottomSheetState = orderFormAnimationState.bottomSheetState
    val isInPipMode = rememberIsInPipMode()

    // Regulatory Pause Nudge
    TradingPauseEffect(
        symbol = orderFormRO.symbol,
        ro = orderFormRO.tradingPauseAtFundingTimeRO,
        openTradingPauseNotiUrl = { viewModel.openTradingPauseNotiUrl() },
        shotTradingPauseNudgeViewLogging = { category, sheetState -> viewModel.shotTradingPauseNudgeViewLogging(category, sheetState) },
        openTradingPauseDialog = { reopenDate, category ->
            viewModel.openTradingPauseDialog(reopenDate, category)
        },
        closeTradingPauseSheet = {
            viewModel.onPauseTradingSheetDismissed()
            viewModel.saveTradingPauseSheetState()
        }
    )

    // 심볼 변경 시 Social 탭이 아니면 맨 위로 스크롤
    LaunchedEffect(orderFormRO.symbol) {
        // contentsTab is read from the state captured when the symbol changed; switching tabs
        // alone does not restart this effect, only a new symbol does.
        if (orderFormRO.contentsTab != OrderVO.ContentsTab.Social) {
            orderFormAnimationState.contentsState.scrollState.scrollToItem(0)
        }
    }
    // 차트 진입 후 최초 1회 스크롤 애니메이션 실행
    var isFirstOrderBookRevealed by rememberSaveable { mutableStateOf(false) }
    // Re-evaluated whenever placeholder visibility or the first-visit flag changes, so the reveal
    // waits until real content replaces the placeholder.
    LaunchedEffect(
        orderFormRO.showPlaceHolder,
        orderFormRO.isFirstVisit
    ) {
        // Skips when this is not a first visit, while the placeholder is still shown, when the
        // reveal already ran, or on the Social tab. Because the flag is rememberSaveable, a
        // configuration change does not replay the reveal.
        if (orderFormRO.isFirstVisit.not() || orderFormRO.showPlaceHolder || isFirstOrderBookRevealed || orderFormRO.contentsTab == OrderVO.ContentsTab.Social) return@LaunchedEffect
        // Example timeline: 600 ms after the guard passes, the list scrolls down as far as it can.
        // After a further 700 ms it scrolls back to the top. Only then is the flag set, so if a
        // key change cancels the effect midway, the reveal can run again.
        delay(600)
        orderFormAnimationState.contentsState.scrollState.animateScrollToItem(Int.MAX_VALUE)
        delay(700)
        orderFormAnimationState.contentsState.scrollState.animateScrollToItem(0)
        isFirstOrderBookRevealed = true
    }

    DisposableEffect(activity) {
        onDispose { }
    }

    // Keyed on both values, so it reruns when the feature flag or the actual picture-in-picture
    // state flips. With the flag off it asks to exit picture-in-picture. With the flag on and the
    // activity already in picture-in-picture, it dispatches navigation to SymbolInfoPipPage
    // carrying the current symbol.
    LaunchedEffect(orderFormRO.enablePipMode, isInPipMode) {
        if (orderFormRO.enablePipMode.not()) exitPipModeAfterAPI12(activity)
        if (orderFormRO.enablePipMode && isInPipMode) {
           viewModel.dispatch(PageNavigateAction(Page.SymbolInfoPipPage, mapOf(NavigationParamKey.Symbol.key to orderFormRO.symbol)))
        }
    }
    // Composed only while the flag is on, so the listener leaves composition as soon as
    // enablePipMode turns false.
    if (orderFormRO.enablePipMode) {
        PipListenerPreAPI12(activity)
    }

    Box(
        modifier = Modifier.fillMaxSize().onGloballyPositioned { layoutCoordinate ->
            if (orderFormRO.enablePipMode) {
                // onGloballyPositioned runs after every layout pass of this box, so this call
                // repeats with fresh coordinates each time the box moves or resizes while the flag
                // is on.
                enterPipModeAfterAPI12(activity, layoutCoordinate)
            }
        },
        contentAlignment = Alignment.TopStart
    ) {
        // Content 탭 전환
        when (orderFormRO.contentsTab) {
            OrderVO.ContentsTab.Chart -> {
                // Chart is the only tab with the persistent bottom sheet and the onboarding
                // tooltip. The other three tabs use PrexScaffold with the same app bar, and every
                // tab shares one orderFormAnimationState, so scroll state carries across tab
                // switches.
                PrexPersistentBottomSheetScaffold(
                    state = bottomSheetState.bottomSheetState,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(PrexTheme.fdsColor.bgDefaultLevel0)
                        .imePadding()
                        .navigationBarsPadding(),
                    body = {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Contents and app bar get the same scroll state, which lets the app
                            // bar react to how far the contents are scrolled.
                            OrderFormContents(
                                ro = orderFormRO,
                                state = orderFormAnimationState,
                                action = viewModel,
                                traceAction = viewModel,
                            )
                            // Declared after the contents in the same Box so it draws on top of
                            // them, bottom-centred, and it receives the sheet state so it can
                            // follow the sheet.
                            OnboardingTooltip(
                                modifier = Modifier.align(Alignment.BottomCenter),
                                ro = orderFormRO.onboardingTooltipRO,
                                action = onboardingTooltipUserAction(viewModel),
                                state = bottomSheetState.bottomSheetState
                            )
                        }
                    },
                    topBar = {
                        OrderFormAppBar(
                            modifier = Modifier.height(OrderFormPageConstants.topAppBar),
                            ro = orderFormRO.appBarRO,
                            bottomSheetState = bottomSheetState.bottomSheetState,
                            contentScrollState = contentsScrollState,
                            userAction = orderFormAppBarUserAction(viewModel)
                        )
                    },
                    sheetContent = {
                        OrderFormBottomSheetV2(
                            modifier = Modifier.fillMaxWidth(),
                            viewModel = viewModel,
                            orderFormRO = orderFormRO,
                            animationState = orderFormAnimationState
                        )
                    },
                )
            }
            // Stats passes no refresh or load-more callbacks, so OrderFormContents uses its own
            // defaults for them.
            OrderVO.ContentsTab.Stats -> {
                PrexScaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .imePadding()
                        .navigationBarsPadding(),
                    color = PrexTheme.fdsColor.bgDefaultLevel0,
                    topBar = {
                        OrderFormAppBar(
                            modifier = Modifier.height(OrderFormPageConstants.topAppBar),
                            ro = orderFormRO.appBarRO,
                            bottomSheetState = bottomSheetState.bottomSheetState,
                            contentScrollState = contentsScrollState,
                            userAction = orderFormAppBarUserAction(viewModel)
                        )
                    },
                    content = { innerPadding ->
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            OrderFormContents(
                                ro = orderFormRO,
                                state = orderFormAnimationState,
                                action = viewModel,
                                traceAction = viewModel,
                            )
                        }
                    }
                )
            }

            // Events wires only pull-to-refresh, routed to the view model's events refresh.
            OrderVO.ContentsTab.Events -> {
                PrexScaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .imePadding()
                        .navigationBarsPadding(),
                    color = PrexTheme.fdsColor.bgDefaultLevel0,
                    topBar = {
                        OrderFormAppBar(
                            modifier = Modifier.height(OrderFormPageConstants.topAppBar),
                            ro = orderFormRO.appBarRO,
                            bottomSheetState = bottomSheetState.bottomSheetState,
                            contentScrollState = contentsScrollState,
                            userAction = orderFormAppBarUserAction(viewModel)
                        )
                    },
                    content = { innerPadding ->
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            OrderFormContents(
                                ro = orderFormRO,
                                state = orderFormAnimationState,
                                action = viewModel,
                                traceAction = viewModel,
                                onRefresh = { viewModel.onEventsTabRefresh() },
                            )
                        }
                    }
                )
            }

            // Social is the only tab with both refresh and load-more, both for position feeds, and
            // it is also the tab that both scroll effects above leave alone.
            OrderVO.ContentsTab.Social -> {
                PrexScaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .imePadding()
                        .navigationBarsPadding(),
                    color = PrexTheme.fdsColor.bgDefaultLevel0,
                    topBar = {
                        OrderFormAppBar(
                            modifier = Modifier.height(OrderFormPageConstants.topAppBar),
                            ro = orderFormRO.appBarRO,
                            bottomSheetState = bottomSheetState.bottomSheetState,
                            contentScrollState = contentsScrollState,
                            userAction = orderFormAppBarUserAction(viewModel)
                        )
                    },
                    content = { innerPadding ->
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            OrderFormContents(
                                ro = orderFormRO,
                                state = orderFormAnimationState,
                                action = viewModel,
                                traceAction = viewModel,
                                onRefresh = { viewModel.onRefreshPositionFeeds() },
                                onLoadMore = { viewModel.onLoadMorePositionFeeds() },
                            )
                        }
                    }
                )
            }
        }
        // Overlay
        Box(modifier = Modifier.fillMaxSize()) {
            // Placed after the tab content inside the outer Box, so any overlay covers the whole
            // page whichever tab is active.
            OrderFormOverlay(
                orderFormRO = orderFormRO,
                orderResultRO = orderResultRO,
                orderResultUserAction = viewModel
            )
        }
    }

}

@Composable
private fun OrderFormOverlay(
    orderFormRO: OrderFormRO,
    orderResultRO: OrderResultRO,
    orderResultUserAction: OrderResultUserAction,
) {
    // A null overlay draws nothing. OrderResult draws the result page only while
    // orderResultRO.visible is true, so the overlay can be set while nothing is shown.
    // FlipProgress always shows the loading view with isLoading fixed to true; it goes away only
    // when the overlay changes.
    when (orderFormRO.overlay) {
        null -> Unit
        OrderVO.Overlay.OrderResult -> {
            if (orderResultRO.visible) {
                OrderResultPage(ro = orderResultRO, action = orderResultUserAction)
            }
        }

        OrderVO.Overlay.FlipProgress -> {
            InstantFlipLoading(isLoading = true)
        }
    }
}
