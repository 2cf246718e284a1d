/*
 * Builds the earn screen in Compose. The public EarnPage collects four state flows from
 * EarnViewModel and then shows either the sign-in page or a stateless page that receives those
 * states and three action handlers. The stateless page owns the list scroll state, which drives
 * both the app bar title and the scroll-to-top on bottom navigation reselect. It also hosts
 * effects that report page resume, first full load and sheet triggers back to the handlers.
 * EarnPageTabBody renders one LazyColumn: a title, a sticky tab row, then rows chosen by a locally
 * held tab index, with pull-to-refresh only on the challenges index.
 */
package com.fenrolix.android.prex.presentations.ui.earn

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.entities.earn.EarnStakeTab
import com.fenrolix.android.entities.earn.EarnTabType
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.android.prex.presentations.ui.competition.LeaderBoard
import com.fenrolix.android.prex.presentations.ui.auth.signIn.SignInPage
import com.fenrolix.android.prex.presentations.ui.earn.challenge.ChallengeTabRO
import com.fenrolix.android.prex.presentations.ui.earn.earnOverview.EarnTabOverviewRO
import com.fenrolix.android.prex.presentations.ui.earn.earnOverview.earnOverviewBody
import com.fenrolix.android.prex.presentations.ui.earn.stakeOverview.StakeTabOverviewRO
import com.fenrolix.android.prex.presentations.ui.earn.stakeOverview.StakeUserAction
import com.fenrolix.android.prex.presentations.ui.earn.stakeOverview.stakeOverviewBody
import com.fenrolix.android.prex.presentations.ui.main.bottomNavigation.BottomNavigationItemReselectFlow
import com.fenrolix.android.prex.presentations.ui.stake.hedge.bottomsheet.openStakeHedgeNudgeBottomSheet
import com.fenrolix.challenge.presentation.home.ChallengeTabUserAction
import com.fenrolix.challenge.presentation.home.Tab
import com.fenrolix.challenge.presentation.home.TabContent
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.bottomNavigationPadding
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import kotlinx.coroutines.flow.collectLatest

/**
 * Entry point that resolves the view model through Hilt and routes between sign-in and the earn
 * content; an optional bundle carries navigation parameters.
 */
@Composable
internal fun EarnPage(
    model: EarnViewModel = hiltViewModel(),
    bundle: Bundle? = null,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val earnPageRO by model.earnPageRO.collectAsStateWithLifecycle()
    val earnTabOverviewRO by model.earnTabOverviewRO.collectAsStateWithLifecycle()
    val stakeTabOverviewRO by model.stakeTabOverviewRO.collectAsStateWithLifecycle()
    val challengeTabRO by model.challengeTabRO.collectAsStateWithLifecycle()

    // The nav-param effect and back handler are outside the login branch, so they stay active
    // while the sign-in page is shown.
    EarnTabNavParamLaunchedEffect(bundle, model.earnUserAction)
    BackHandler { model.earnUserAction.navigateUp() }

    // The sign-in page replaces the whole earn content rather than overlaying it, so none of the
    // effects inside the stateless page run while it is shown.
    if (earnPageRO.showLoginPage) {
        SignInPage(Modifier.bottomNavigationPadding())
    } else {
        // Keyed on a constant, so the keyboard is hidden once each time this branch enters
        // composition, for example after leaving the sign-in page.
        LaunchedEffect(true) { keyboardController?.hide() }

        EarnPage(
            earnPageRO = earnPageRO,
            earnOverviewRO = earnTabOverviewRO,
            stakeOverviewRO = stakeTabOverviewRO,
            challengeRO = challengeTabRO,
            earnUserAction = model.earnUserAction,
            stakeUserAction = model.stakeUserAction,
            challengeTabAction = model.challengeUserAction
        )
    }
}

/**
 * Stateless variant: all data comes in as render objects and every interaction goes out through
 * the three action handlers, which keeps it previewable apart from the view model.
 */
@Composable
private fun EarnPage(
    earnPageRO: EarnPageRO,
    earnOverviewRO: EarnTabOverviewRO,
    stakeOverviewRO: StakeTabOverviewRO,
    challengeRO: ChallengeTabRO,
    earnUserAction: EarnUserAction,
    stakeUserAction: StakeUserAction,
    challengeTabAction: ChallengeTabUserAction
) {
    val scrollState = rememberLazyListState()
    // derivedStateOf makes this recompose only when the boolean flips, not on every scrolled
    // pixel; the remember key rebuilds it when the tooltip flag changes so the lambda never reads
    // a stale flag. Example: with the title row as item 0, scrolling it off screen makes
    // firstVisibleItemIndex 1, so showTitle becomes true unless the VIP tooltip is showing.
    val showTitle by remember(earnPageRO.showDiscoverVIPBenefitToolTip) {
        derivedStateOf { scrollState.firstVisibleItemIndex > 0 && !earnPageRO.showDiscoverVIPBenefitToolTip }
    }
    // Holds where the tooltip anchor was laid out; it is passed into the app bar actions, which
    // fill and read it.
    val tooltipCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }

    LaunchedEffect(scrollState) {
        // collectLatest cancels a scroll that is still running when another reselect arrives, so
        // only the newest request jumps the list to its first item.
        BottomNavigationItemReselectFlow.collectLatest {
            scrollState.scrollToItem(0)
        }
    }

    // Runs on every resume, not just the first, so both handlers can refresh data each time the
    // user returns to the page.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        earnUserAction.onPageResumed()
        challengeTabAction.onPageResumed()
    }

    // Both effects wait until the earn and stake overviews have left their placeholder state
    // before they act.
    ShowJoinSparkLaunchPoolSheetEffect(earnPageRO, earnOverviewRO, stakeOverviewRO, earnUserAction)

    EarnTabViewLoggingEffect(earnOverviewRO, stakeOverviewRO, earnUserAction)

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The scaffold takes its own bottom navigation padding; contentPadding is not applied to
        // the body.
        PrexScaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(PrexTheme.color.neutral6)
                .bottomNavigationPadding(),
            topBar = {
                PrexAppBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    navigation = PrexAppBarNavigation.Custom(
                        contents = earnPageAppBarNavigation(earnPageRO, earnUserAction)
                    ),
                    title = earnPageAppBarTitle(rememberUpdatedState(showTitle)),
                    actions = earnPageAppBarActions(earnPageRO, earnUserAction, rememberUpdatedState(showTitle), tooltipCoordinates)
                )
            }
        ) { contentPadding ->
            EarnPageTabBody(
                modifier = Modifier.fillMaxSize(),
                state = scrollState,
                tab = earnPageRO.selectedEarnStakeTab,
                earnOverviewRO = earnOverviewRO,
                stakeOverviewRO = stakeOverviewRO,
                challengeRO = challengeRO,
                earnUserAction = earnUserAction,
                showStakeTabReddot = earnPageRO.showStakeTabReddot,
                showStakeTab = earnPageRO.showStakeTab,
                earnPageRO = earnPageRO,
                stakeUserAction = stakeUserAction,
                challengeTabAction = challengeTabAction,
            )
        }
    }
}

/**
 * stickyHeader needs the foundation opt-in and PullToRefreshBox needs the Material3 opt-in.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun EarnPageTabBody(
    modifier: Modifier = Modifier,
    state: LazyListState,
    tab: EarnStakeTab,
    earnOverviewRO: EarnTabOverviewRO,
    stakeOverviewRO: StakeTabOverviewRO,
    challengeRO: ChallengeTabRO,
    earnUserAction: EarnUserAction,
    showStakeTabReddot: Boolean,
    showStakeTab: Boolean,
    earnPageRO: EarnPageRO,
    stakeUserAction: StakeUserAction,
    challengeTabAction: ChallengeTabUserAction
) {
    // The main screen state is read here only to decide whether the leaderboard row follows the
    // challenge rows.
    val mainViewModel = LocalMainViewModel.current
    val mainScreenRO by mainViewModel.mainScreenRO.collectAsStateWithLifecycle()
    // Rebuilt whenever the page's selected tab changes, and saved across recreation otherwise.
    // indexOf returns -1 for a tab not in EarnTabType.entries; coerceAtLeast turns that into 0, so
    // the list falls back to the first branch.
    val pagerState = rememberSaveable(earnPageRO.selectedTab) { mutableIntStateOf(EarnTabType.entries.indexOf(earnPageRO.selectedTab).coerceAtLeast(0)) }
    val sheetController = LocalSheetController.current

    // Opens the hedge nudge sheet when the flag turns true, then calls showStakeHedgeNudgeTooltip.
    // The proceed callback reads the launch pool id from the render object captured when this
    // effect started.
    LaunchedEffect(stakeOverviewRO.showStakeHedgeNudgeTooltip) {
        if (stakeOverviewRO.showStakeHedgeNudgeTooltip) {
            sheetController.openStakeHedgeNudgeBottomSheet {
                stakeUserAction.onClickStakeHedgeNudgeProceedButton(stakeOverviewRO.stakeHedgeNudgeRequest.launchpoolId)
            }
            stakeUserAction.showStakeHedgeNudgeTooltip()
        }
    }

    // Local copy of the refresh flag, re-seeded whenever the model's value changes. onRefresh can
    // set it to true at once, so the indicator appears before the model reports the refresh.
    val isRefreshing = remember(challengeRO.isRefreshing) {
        mutableStateOf(challengeRO.isRefreshing)
    }

    // Shared body, shown with pull-to-refresh on the challenges tab and without it otherwise
    @Composable
    fun Content() {
        LazyColumn(
            modifier = modifier,
            state = state
        ) {

            item {
                // The title is always item 0; showTitle's firstVisibleItemIndex > 0 test depends
                // on this position.
                with(EarnPageTabBodyTitle(earnPageRO)) { this@item.Content() }
            }

            // The tab row stays pinned at the top while the rows below it scroll, so the user can
            // switch tabs from anywhere in the list.
            stickyHeader {
                with(EarnPageTabRowSection(earnPageRO, pagerState, earnUserAction)) { this@stickyHeader.Content() }
            }

            // Only indices 0 and 1 add rows; any other index leaves just the title and tab row.
            when (pagerState.intValue) {
                0 -> {
                    // Receives the same LazyListState as the page, so the nested bodies can read
                    // the shared list position and scroll activity.
                    earnContent(
                        state,
                        tab,
                        earnOverviewRO,
                        stakeOverviewRO,
                        earnUserAction,
                        showStakeTabReddot,
                        showStakeTab,
                        earnPageRO,
                        state.isScrollInProgress,
                        stakeUserAction
                    )
                }

                1 -> {
                    challengeContent(challengeRO, challengeTabAction)
                    // The leaderboard row is added only when the main screen marks it as shown,
                    // and always after the challenge rows.
                    if (mainScreenRO.leaderBoardUiData.isShow) {
                        item {
                            EarnPageLeaderBoard()
                        }
                    }
                }
            }
        }

        // Placed after the list, so where the parent stacks its children it covers the list with a
        // 60% black dim and a centered spinner while an event registration runs.
        if (challengeRO.isEventRegisterInProgress) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(PrexTheme.color.black.copy(alpha = 0.6f)),
                contentAlignment = Alignment.TopStart,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = PrexTheme.fdsColor.bgAccentPrimaryTint
                )
            }
        }
    }

    // Pull-to-refresh wraps the list only on the challenges index; other indices render the same
    // Content without it.
    if (pagerState.intValue == EarnTabType.entries.indexOf(EarnTabType.Challenges)) {
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = {
                if(pagerState.intValue == EarnTabType.entries.indexOf(EarnTabType.Challenges)) {
                    isRefreshing.value = true
                    challengeTabAction.onRefresh()
                }
            }
        ) {
            Content()
        }
    } else {
        Content()
    }
}

/**
 * The main screen's leaderboard row on the challenges tab, as the earn tooltip shows it.
 */
@Composable
private fun EarnPageLeaderBoard() {
    val mainViewModel = LocalMainViewModel.current
    val mainScreenRO by mainViewModel.mainScreenRO.collectAsStateWithLifecycle()
    LeaderBoard(
        isVisible = true,
        leaderBoardUiData = mainScreenRO.leaderBoardUiData,
        onClickViewMore = mainViewModel.userAction::openTradingCompetitionsRanking
    )
}

/**
 * Adds the earn overview rows or the launch pool rows depending on the earn/stake sub-tab; any
 * other EarnStakeTab value adds no rows. The launch pool body reaches the earn handler only
 * through the three lambdas it is given.
 */
internal fun LazyListScope.earnContent(
    lazyListState: LazyListState,
    selectedTab: EarnStakeTab,
    earnOverviewRO: EarnTabOverviewRO,
    stakeOverviewRO: StakeTabOverviewRO,
    earnUserAction: EarnUserAction,
    showStakeTabReddot: Boolean,
    showStakeTab: Boolean,
    earnPageRO: EarnPageRO,
    isScrolling: Boolean,
    stakeUserAction: StakeUserAction,
) {
    when (selectedTab) {
        EarnStakeTab.EARN -> {
            earnOverviewBody(
                lazyListState,
                earnOverviewRO,
                earnUserAction,
                earnPageRO,
                showStakeTabReddot,
                showStakeTab,
                isScrolling
            )
        }

        EarnStakeTab.LAUNCH_POOL -> {
            stakeOverviewBody(
                lazyListState,
                stakeOverviewRO,
                stakeOverviewRO.showPlaceHolder,
                showStakeTabReddot,
                stakeUserAction,
                { earnUserAction.clickEarnStakeTab(it) },
                { earnUserAction.updateExposedBannerIndex(it) },
                { earnUserAction.onClickDepositUSDT() },
            )
        }

        else -> {}
    }
}

/**
 * Adds exactly two items: the challenge tab strip, then the content for the selected challenge
 * tab.
 */
private fun LazyListScope.challengeContent(
    challengeRO: ChallengeTabRO,
    challengeUserAction: ChallengeTabUserAction
) {
    item {
        Tab(
            ro = challengeRO.tabRO,
            onClickTabItem = { challengeUserAction.onChallengeTabSelected(it) }
        )
    }
    
    item {
        TabContent(
            Modifier.fillMaxSize(),
            challengeRO.contentRO,
            challengeUserAction
        )
    }
}

/**
 * Opens the spark launch pool join bottom sheet once the user is logged in,
 * both overviews have loaded and the page asks for the sheet.
 */
@Composable
private fun ShowJoinSparkLaunchPoolSheetEffect(
    earnPageRO: EarnPageRO,
    earnOverviewRO: EarnTabOverviewRO,
    stakeOverviewRO: StakeTabOverviewRO,
    earnUserAction: EarnUserAction
) {
    val sheetController = LocalSheetController.current
    // isLogin is read but is not a key, so a login change by itself does not relaunch this effect;
    // it counts only when the sheet flag or one of the placeholder flags changes. Dismissing the
    // sheet reports back so the model can clear the flag.
    LaunchedEffect(earnPageRO.showSparkLaunchPoolJoinBottomSheet, earnOverviewRO.showPlaceHolder, stakeOverviewRO.showPlaceHolder) {
        if (earnPageRO.isLogin &&
            !earnOverviewRO.showPlaceHolder &&
            !stakeOverviewRO.showPlaceHolder &&
            earnPageRO.showSparkLaunchPoolJoinBottomSheet
        ) {
            sheetController.openSheet(
                CommonBottomSheet,
                { earnUserAction.dismissSparkLaunchPoolJoinBottomSheet() },
            ) {
                JoinSparkLaunchPoolSheetContent(stakeOverviewRO, earnUserAction, sheetController).Content()
            }
        }
    }
}


/**
 * Calls onInitialLoaded once, after both overviews have finished their placeholder state.
 */
@Composable
private fun EarnTabViewLoggingEffect(
    earnOverviewRO: EarnTabOverviewRO,
    stakeOverviewRO: StakeTabOverviewRO,
    earnUserAction: EarnUserAction
) {
    // rememberSaveable keeps the flag across configuration changes, so a rotation does not report
    // the initial load a second time.
    var pageLogged by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(earnOverviewRO.showPlaceHolder, stakeOverviewRO.showPlaceHolder) {
        if (!pageLogged &&
            !earnOverviewRO.showPlaceHolder && !stakeOverviewRO.showPlaceHolder
        ) {
            pageLogged = true
            earnUserAction.onInitialLoaded()
        }
    }
}

/**
 * Dismissible banner: two texts stacked on the left, and a spacer pushes a 30 dp tap target on the
 * right that holds a 16 dp centered close icon.
 */
@Composable
private fun EarnPlusIntroduceBanner(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
        ) {
            PrexText(
                text = "Introducing Earn+",
                color = PrexTheme.fdsColor.contentAccentPromotion,
                style = PrexTheme.typeScale.textStrongM
            )
            // maxLines Int.MAX_VALUE lets the two-line message wrap freely instead of being cut
            // off.
            PrexText(
                text = "Challenges moved to Earn—now called Earn+.\nGrow, play, and get rewarded in one place.",
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM
            )
        }
        // The weighted spacer takes the leftover width, so the close target stays at the right
        // edge whatever the text width.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier
                .size(30.dp)
                .singleClickable(onClick = { onDismiss() }),
            contentAlignment = Alignment.TopStart
        ) {
            PrexIcon(
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.Center),
                resId = R.drawable.X_line,
                tint = PrexTheme.fdsColor.contentDefaultLevel3,
            )
        }
    }
}

/**
 * Forwards navigation parameters to the earn handler on first composition and again whenever a
 * different bundle instance arrives.
 */
@Composable
private fun EarnTabNavParamLaunchedEffect(bundle: Bundle?, earnUserAction: EarnUserAction) {
    LaunchedEffect(bundle) {
        // A missing bundle becomes an empty one, so onNavParamChanged always gets a non-null
        // Bundle.
        earnUserAction.onNavParamChanged(bundle ?: Bundle())
    }
}
