/*
 * Builds the weekly leaderboard page as a header with interval tabs, a divider, and a
 * pull-to-refresh area that stacks the ranking list, a rank-change chip, the refresh indicator and
 * a bottom-pinned personal leaderboard panel. The heights passed in as MutableIntState are shared
 * between this layout and the list and panel builders. This code writes the panel height and only
 * forwards the others. The chip position comes from the offset and user pair in
 * myLeaderboardOffsetAndData, which this code reads but never writes.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.android.prex.utils.toDp
import com.fenrolix.core.theme.PrexTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scaffold content of the weekly leaderboard page; the padding values are not applied.
@Composable
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
internal fun WeeklyLeaderboardPageContent(
    values: PaddingValues,
    ro: LeaderboardsRO,
    coroutineScope: CoroutineScope,
    lazyListState: LazyListState,
    onIntervalTypeChanged: (IntervalType, MyLeaderboardRO) -> Unit,
    onClickRankVisibilitySetting: () -> Unit,
    onClickConfirmOnRankVisibilitySetting: (IntervalType, Boolean) -> Unit,
    refreshState: PullRefreshState,
    onClickVipLeagueBanner: () -> Unit,
    onClickLeader: (MyLeaderboardRO.Companion.WeeklyLeaderboardRO.UserRankRO) -> Unit,
    lazyColumnHeight: MutableIntState,
    myLeaderboardHeight: MutableIntState,
    vipBannerHeight: MutableIntState,
    myLeaderboardOffsetAndData: State<Pair<Int, MyLeaderboardRO.Companion.WeeklyLeaderboardRO.UserRankRO?>>,
    onClickTradeNowAction: (IntervalType) -> Unit,
    onClickViewVipBenefits: () -> Unit,
    onClickMyProfile: (MyLeaderboardRO) -> Unit,
    onClickShareMyLeaderBoard: (IntervalType) -> Unit
) {
    // Children are placed top to bottom, so the refresh box below fills whatever height the header
    // and divider leave.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val selectedIntervalType = ro.weeklyLeaderboards.selectedIntervalType
        val lastUpdatedAt = ro.lastUpdatedAt
        // The entry for the selected interval may be missing, so this value can be null.
        val myLeaderboardData = ro.myLeaderboardMap[ro.weeklyLeaderboards.selectedIntervalType]
        val isOptIn = myLeaderboardData?.isOptIn.orFalse()
        val showMonthlyTabNewBadge = ro.showMonthlyTabNewBadge
        // Header callbacks receive the tapped interval or the confirmed visibility choice and
        // combine it with state from ro.
        Header(
            selectedIntervalType = selectedIntervalType,
            lastUpdatedAt = lastUpdatedAt,
            onIntervalSelected = {
                coroutineScope.launch {
                    // scrollToItem suspends, so the scroll to the top is launched in
                    // coroutineScope. It therefore happens even when the lookup below finds no
                    // entry for the new interval, in which case onIntervalTypeChanged is not
                    // called.
                    lazyListState.scrollToItem(0)
                }
                ro.myLeaderboardMap[it]?.also { myLeaderboardRO ->
                    onIntervalTypeChanged(it, myLeaderboardRO)
                }
            },
            isOptIn = isOptIn,
            isMonthlyEnabled = showMonthlyTabNewBadge,
            onRankVisibilityClick = onClickRankVisibilitySetting,
            onClickConfirmOnRankVisibilitySetting = {
                onClickConfirmOnRankVisibilitySetting(ro.weeklyLeaderboards.selectedIntervalType, it)
            }
        )
        // This is a 1.dp full-width rule that separates the header from the scrolling area.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = PrexTheme.fdsColor.borderDefaultLevel3
        )

        // Clipping keeps the offset chip and the sliding panel from drawing outside the box.
        // pullRefresh lets refreshState react to drags on the list inside it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds()
                .pullRefresh(state = refreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // Providing null for LocalOverscrollConfiguration turns off the overscroll effect for
            // the list, so it does not compete with the pull-to-refresh gesture.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                // LeaderboardListContent returns a composable that is invoked at once. Being the
                // first child, the list draws beneath every later sibling.
                LeaderboardListContent(
                    topContentPadding = 16.dp,
                    lazyListState = lazyListState,
                    ro = ro,
                    onClickVipLeagueBanner = onClickVipLeagueBanner,
                    onClickLeader = onClickLeader,
                    lazyColumnHeight = lazyColumnHeight,
                    myLeaderboardHeight = myLeaderboardHeight,
                    vipBannerHeight = vipBannerHeight
                )()
            }
            // With no user in the pair, no chip is shown.
            val myRanking = myLeaderboardOffsetAndData.value.second
            myRanking?.also {
                // The chip follows the user's row in the list. For a first value of 200, the y
                // offset is 200.toDp() - 12.dp + 16.dp, which is 200.toDp() + 4.dp. The 16.dp
                // matches the list's topContentPadding.
                RankChangeChip(
                    modifier = Modifier
                        .offset(y = myLeaderboardOffsetAndData.value.first.toDp() + (-12).dp + 16.dp)
                        .align(Alignment.TopCenter),
                    change = it.dailyRankChange
                )
            }

            // The indicator is drawn after the list and chip, so it sits on top of them. It stays
            // shown while weeklyLeaderboards.isLoading is true.
            PullRefreshIndicator(
                modifier = Modifier.align(Alignment.TopCenter),
                refreshing = ro.weeklyLeaderboards.isLoading,
                state = refreshState
            )
            // Aligned to the bottom, this panel overlays the end of the list instead of pushing it
            // up.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .onSizeChanged {
                        // The height is reported in pixels on every size change. It lets the list
                        // and MyLeaderboardContent account for the space the panel covers,
                        // including 0 while the panel is hidden.
                        myLeaderboardHeight.intValue = it.height
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The panel appears once the selected interval has a map entry. slideInVertically
                // { it } starts it one full height below its place, and the default exit is used
                // when the entry disappears.
                AnimatedVisibility(
                    visible = ro.myLeaderboardMap[ro.weeklyLeaderboards.selectedIntervalType] != null,
                    enter = slideInVertically { it }
                ) {
                    // The returned composable is called with this AnimatedVisibilityScope as its
                    // receiver.
                    MyLeaderboardContent(
                        ro = ro,
                        onClickTradeNowAction = onClickTradeNowAction,
                        onClickViewVipBenefits = onClickViewVipBenefits,
                        onClickConfirmOnRankVisibilitySetting = onClickConfirmOnRankVisibilitySetting,
                        onClickMyProfile = onClickMyProfile,
                        coroutineScope = coroutineScope,
                        lazyListState = lazyListState,
                        onClickShareMyLeaderBoard = onClickShareMyLeaderBoard,
                        myLeaderboardHeight = myLeaderboardHeight,
                        lazyColumnHeight = lazyColumnHeight
                    )(this)
                }
            }
        }
    }
}
