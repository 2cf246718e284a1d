/*
 * Shows the weekly leaderboard screen and routes every user gesture back to the view model. The
 * public composable reads the screen's render object from the view model's flow and binds each
 * callback to a matching `userAction` handler. The private overload owns the pull-to-refresh
 * state, the list scroll state and three shared integer states. It works out where the user's own
 * ranking row currently sits on screen and hands that, with everything else, to the scaffold
 * content.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold

@Composable
fun WeeklyLeaderboardPage(
    model: WeeklyLeaderboardViewModel = hiltViewModel()
) {
    // Reading `.value` makes this composable recompose on each new emission, and collection pauses
    // while the lifecycle is below STARTED.
    val ro = model
        .weeklyLeaderboardsRO
        .collectAsStateWithLifecycle()
        .value

    // The trade-now and share lambdas read `model.leaderBoardsVO` when they are invoked, so they
    // use the view model's current value rather than the one present at composition.
    WeeklyLeaderboardPage(
        ro = ro,
        onNavigateBack = model::onBackPressed,
        onIntervalTypeChanged = { type, myLeaderboardRO ->
            model.userAction.onIntervalTypeChanged(type, myLeaderboardRO)
        },
        onClickLeader = { userRankRO ->
            model.userAction.onClickLeader(userRankRO)
        },
        onClickTradeNow = { type ->
            model.userAction.onClickTradeNowAction(model.leaderBoardsVO, type)
        },
        onClickViewVipBenefits = {
            model.userAction.onClickViewVipBenefits()
        },
        onClickConfirmOnRankVisibilitySetting = { type, isHidden ->
            model.userAction.onClickConfirmOnRankVisibilitySetting(type, isHidden)
        },
        onRefresh = { type ->
            model.userAction.onRefresh(type)
        },
        onClickVipLeagueBanner = {
            model.userAction.onClickVipLeagueBanner()
        },
        onClickMyProfile = { ro ->
            model.userAction.onClickMyProfile(ro)
        },
        onClickRankVisibilitySetting = {
            model.userAction.onClickRankVisibilitySetting()
        },
        onClickShareMyLeaderBoard = { type ->
            model.userAction.onClickShareMyLeaderBoard(model.leaderBoardsVO, type)
        }
    )
}

/**
 * Stateless overload; every callback has a no-op default except `onClickShareMyLeaderBoard`, which
 * callers must always supply.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun WeeklyLeaderboardPage(
    ro: LeaderboardsRO,
    onNavigateBack: () -> Unit = {},
    onIntervalTypeChanged: (IntervalType, MyLeaderboardRO) -> Unit = { _, _ -> },
    onClickLeader: (MyLeaderboardRO.Companion.WeeklyLeaderboardRO.UserRankRO) -> Unit = {},
    onClickTradeNow: (IntervalType) -> Unit = {},
    onClickViewVipBenefits: () -> Unit = {},
    onClickConfirmOnRankVisibilitySetting: (IntervalType, Boolean) -> Unit = { _, _ -> },
    onRefresh: (IntervalType) -> Unit = {},
    onClickVipLeagueBanner: () -> Unit = {},
    onClickMyProfile: (MyLeaderboardRO) -> Unit = {},
    onClickRankVisibilitySetting: () -> Unit = {},
    onClickShareMyLeaderBoard: (IntervalType) -> Unit
) {
    // The spinner follows `isLoading`, and a pull refreshes whatever interval type is selected in
    // `ro` at that moment.
    val refreshState = rememberPullRefreshState(
        refreshing = ro.weeklyLeaderboards.isLoading,
        onRefresh = { onRefresh(ro.weeklyLeaderboards.selectedIntervalType) }
    )

    val listState = rememberLazyListState()

    val coroutineScope = rememberCoroutineScope()

    // These holders are remembered across recompositions and passed as mutable states, not values,
    // so the content keeps receiving the same three objects.
    val topRanks = remember { mutableIntStateOf(0) }
    val drawerHeight = remember { mutableIntStateOf(0) }
    val plusAlphaRate = remember { mutableIntStateOf(0) }

    // On-screen offset of the user's own rank row and that row, or nulls when it is not visible
    val myRankInfoWithOffset by remember(ro.weeklyLeaderboards.rankings, ro.weeklyLeaderboards.selectedIntervalType) {
        // `derivedStateOf` re-runs when the list's layout or scroll offset changes, but `ro` is a
        // plain parameter it cannot observe. The remember keys rebuild it when rankings or the
        // interval type change; otherwise it would keep reading the first captured `ro`.
        derivedStateOf {
            // Visible item indexes are used directly as indexes into `userRankings`, and
            // `getOrNull` turns items past the end into no match.
            val myRigOffsetInfo = listState.layoutInfo.visibleItemsInfo.firstOrNull {
                val ro = ro.weeklyLeaderboards.rankings.userRankings.getOrNull(it.index)
                ro?.isMine == true
            }

            if (myRigOffsetInfo != null) {
                // This term is non-zero only when the scroll offset is negative; for the usual
                // non-negative offset it contributes 0.
                val firstItemOffset =
                    if (listState.firstVisibleItemScrollOffset < 0) listState.firstVisibleItemScrollOffset else 0
                val lastIndexItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                // When the last ranking is visible and the list is scrolled into its first item,
                // that scroll amount is subtracted. For example, a row offset of 400 with a scroll
                // offset of 30 gives 400 - 0 - 30 = 370.
                val myRankLast =
                    if (lastIndexItem != null && lastIndexItem.index == ro.weeklyLeaderboards.rankings.userRankings.lastIndex && listState.firstVisibleItemScrollOffset > 0) {
                        listState.firstVisibleItemScrollOffset
                    } else {
                        0
                    }
                myRigOffsetInfo.offset - firstItemOffset - myRankLast to ro.weeklyLeaderboards.rankings.userRankings[myRigOffsetInfo.index]
            } else {
                // When the row is off screen, the offset and the row are both null.
                null to null
            }
        }
    }

    // A null offset is sent to the content as 0 while the row stays null, and
    // `rememberUpdatedState` wraps the fresh pair on each recomposition.
    PrexScaffold(
        topBar = {
            PrexAppBar(
                modifier = Modifier.fillMaxWidth(),
                navigation = PrexAppBarNavigation.Back { onNavigateBack() },
                title = {}
            )
        },
        content = { paddingValue ->
            WeeklyLeaderboardPageContent(
                values = paddingValue,
                ro = ro,
                coroutineScope = coroutineScope,
                lazyListState = listState,
                onIntervalTypeChanged = onIntervalTypeChanged,
                onClickMyProfile = onClickMyProfile,
                refreshState = refreshState,
                onClickLeader = onClickLeader,
                onClickTradeNowAction = onClickTradeNow,
                lazyColumnHeight = topRanks,
                myLeaderboardHeight = drawerHeight,
                vipBannerHeight = plusAlphaRate,
                myLeaderboardOffsetAndData = rememberUpdatedState((myRankInfoWithOffset.first ?: 0) to myRankInfoWithOffset.second),
                onClickConfirmOnRankVisibilitySetting = onClickConfirmOnRankVisibilitySetting,
                onClickVipLeagueBanner = onClickVipLeagueBanner,
                onClickViewVipBenefits = onClickViewVipBenefits,
                onClickShareMyLeaderBoard = onClickShareMyLeaderBoard,
                onClickRankVisibilitySetting = onClickRankVisibilitySetting
            )
        }
    )
}
