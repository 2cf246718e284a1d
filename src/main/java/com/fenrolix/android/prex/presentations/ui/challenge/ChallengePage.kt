/*
 * Renders the challenge home screen from a state object that a view model publishes, and sends
 * every user event to that model's action handler. The public entry collects the state with
 * lifecycle awareness, reports page opening and resumes, and logs time-to-interactive on pause. It
 * then hands off to a private overload that takes only the state and the actions. That overload
 * owns the scroll state, which drives the app bar's visibility flag, and a holder for the reward
 * hub icon's layout coordinates. The content stacks title, points, tabs and tab content in one
 * scrolling box, with pull-to-refresh and a progress overlay.
 */
package com.fenrolix.android.prex.presentations.ui.challenge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.fenrolix.android.prex.presentations.ui.user.point.UserPoint
import com.fenrolix.challenge.presentation.home.ChallengeHomeRO
import com.fenrolix.challenge.presentation.home.ChallengeUserAction
import com.fenrolix.challenge.presentation.home.Tab
import com.fenrolix.challenge.presentation.home.TabContent
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.bottomNavigationPadding
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.helpers.tti.TTIPage
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalTTIHelper

@Composable
fun ChallengePage(
    model: ChallengeViewModel = hiltViewModel<ChallengeViewModel>(),
    airdropSymbol: String = "",
    competitionUrl: String = "",
) {
    // Collection follows the lifecycle, so new state values are not collected while the screen is
    // below STARTED.
    val homeState = model.ro.collectAsStateWithLifecycle()
    val ro = homeState.value
    val challengeUserAction = model.challengeUserAction
    // Keyed on both arguments, so onPageOpened runs once on entry and again only when either value
    // changes, not on every recomposition; with the defaults it receives two empty strings.
    LaunchedEffect(airdropSymbol, competitionUrl) {
        challengeUserAction.onPageOpened(
            airdropSymbol,
            competitionUrl,
        )
    }
    val ttiLogging = LocalTTIHelper.current
    // Logs time-to-interactive for the challenge page each time the screen pauses.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        ttiLogging.shotTTILogging(TTIPage.CHALLENGE)
    }
    // Runs on every ON_RESUME, including the first one, so a first visit calls both onPageOpened
    // and onPageResumed.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        challengeUserAction.onPageResumed()
    }
    ChallengePage(ro, challengeUserAction)
}

@Composable
private fun ChallengePage(
    ro: ChallengeHomeRO,
    challengeUserAction: ChallengeUserAction,
) {
    val scrollstate = rememberScrollState()
    // derivedStateOf makes readers recompose only when the boolean flips. Scrolling 0 → 1 → 50 px
    // flips it once, at 1, not at every pixel.
    val pageTitleVisible = remember {
        derivedStateOf { scrollstate.value > 0 }
    }
    // Starts as null and is remembered across recompositions; the same holder is passed to the
    // reward hub action in the top bar.
    val rewardHubIconLayoutCoordinates: MutableState<LayoutCoordinates?> = remember { mutableStateOf(null) }
    PrexScaffold(
        modifier = Modifier.fillMaxSize()
            .background(PrexTheme.color.neutral6)
            .bottomNavigationPadding(),
        topBar = {
            PrexAppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 12.dp,
                    ),
                navigation = PrexAppBarNavigation.Custom(
                    contents = { style ->
                        ChallengePageNavigationAction(
                            ro,
                            challengeUserAction,
                            pageTitleVisible,
                        )(this, style)
                    },
                ),
                title = { style -> ChallengePageTitle(pageTitleVisible)(this, style) },
                actions = { style ->
                    ChallengePageRewardHubAction(
                        ro,
                        challengeUserAction,
                        pageTitleVisible,
                        rewardHubIconLayoutCoordinates,
                    )(this, style)
                },
            )
        },
    ) { paddingValues ->
        ChallengePageContent(
            modifier = Modifier.fillMaxSize(),
            ro = ro,
            action = challengeUserAction,
            state = scrollstate,
        )
    }
}

/**
 * The pull-refresh APIs used below are marked experimental in Material, which is why the opt-in is
 * needed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ChallengePageContent(
    modifier: Modifier = Modifier,
    ro: ChallengeHomeRO,
    state: ScrollState,
    action: ChallengeUserAction,
) {
    // The local flag is recreated whenever ro.inRefreshing changes. A pull sets it to true at
    // once, so the indicator shows before the model reports. Example: the model is false, the user
    // pulls, and the flag becomes true. When the model goes true and then false, the key changes
    // each time and the flag ends at false.
    val isRefreshing: MutableState<Boolean> = remember(ro.inRefreshing) { mutableStateOf(ro.inRefreshing) }
    val refreshing: Boolean = isRefreshing.value
    val pullRefreshState: PullRefreshState = rememberPullRefreshState(refreshing = refreshing, onRefresh = {
        isRefreshing.value = true
        action.onRefresh()
    })
    // pullRefresh sits outside verticalScroll, so scroll deltas that the scrolling content does
    // not use, such as overscroll at the top, reach the pull-refresh handler.
    Box(
        modifier = modifier.pullRefresh(state = pullRefreshState)
            .verticalScroll(state),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                    ),
            ) {
                // userPointRef is created even when the point widget is hidden, and it is then
                // left unlinked.
                val (titleTextRef, userPointRef) = createRefs()
                PrexText(
                    modifier = Modifier.constrainAs(titleTextRef) {
                        // The title is pinned to the start edge and centered vertically by linking
                        // both its top and its bottom to the parent; the point widget mirrors this
                        // at the end edge.
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }.prexPlaceholder(
                        visible = ro.showPlaceHolder,
                    ).taid("challenge_main_title"),
                    text = "Challenges",
                    style = PrexTheme.typeScale.titleStrongM,
                    color = PrexTheme.color.white,
                )
                // The point widget appears only when showUserPoint is true; its tooltip is enabled
                // separately by showUserPointTooltip.
                if (ro.showUserPoint) {
                    UserPoint(
                        modifier = Modifier.constrainAs(userPointRef) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }.singleClickable {
                            // ChallengePageUserPointClick builds a handler from the action and
                            // invokes it immediately inside the click.
                            ChallengePageUserPointClick(action)()
                        },
                        text = ro.userPoint,
                        enabled = ro.showUserPointTooltip,
                    )
                }
            }
            Tab(
                ro = ro.tabRO,
                onClickTabItem = { action.onChallengeTabSelected(it) },
            )
            TabContent(
                modifier = Modifier.fillMaxSize(),
                ro = ro.tabContentRO,
                action = action,
            )
            // Leaves 72dp of empty space after the tab content at the bottom of the scroll.
            Spacer(modifier = Modifier.height(72.dp))
        }
        // Declared after the Column, so it draws above the content: a 60% black layer with a
        // centered spinner.
        if (ro.showProgress) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = PrexTheme.color.black
                            .copy(alpha = 0.6f),
                    ),
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center),
                    color = PrexTheme.color.primaryBlue,
                )
            }
        }
        // Declared last so it draws on top; it reads the local refreshing flag, not
        // ro.inRefreshing directly.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
