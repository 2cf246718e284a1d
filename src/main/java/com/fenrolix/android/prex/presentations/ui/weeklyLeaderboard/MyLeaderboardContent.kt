/*
 * Shows the user's own leaderboard entry for the selected interval, taken from myLeaderboardMap,
 * and shows nothing when that interval has no entry. Each callback is wrapped in remember, keyed
 * on the values it captures, so it is rebuilt only when those change. Tapping the rank scrolls the
 * shared LazyListState of the ranking list to the matching row. It reads the heights that
 * LeaderboardListContent and its caller keep in the shared MutableIntState holders.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.core.component.prexPlaceholder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MyLeaderboardContent(
    private val ro: LeaderboardsRO,
    private val onClickTradeNowAction: (IntervalType) -> Unit,
    private val onClickViewVipBenefits: () -> Unit,
    private val onClickConfirmOnRankVisibilitySetting: (IntervalType, Boolean) -> Unit,
    private val onClickMyProfile: (MyLeaderboardRO) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val onClickShareMyLeaderBoard: (IntervalType) -> Unit,
    private val myLeaderboardHeight: MutableIntState,
    private val lazyColumnHeight: MutableIntState,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // Lookup by the currently selected interval type returns null for a missing key, which
        // skips the whole card.
        val myLeaderboard = ro.myLeaderboardMap[ro.weeklyLeaderboards.selectedIntervalType]
        if (myLeaderboard != null) {
            // The placeholder covers the card only while loading. Sharing is enabled only for VIP
            // entries.
            MyLeaderboard(
                modifier = Modifier
                    .fillMaxWidth()
                    .prexPlaceholder(
                        visible = ro.weeklyLeaderboards.isLoading,
                        shape = 16.dp.let {
                            // Only the top corners are rounded, by 16dp; the bottom corners stay
                            // square.
                            RoundedCornerShape(
                                topStart = it,
                                topEnd = it
                            )
                        },
                    )
                    .clickable(enabled = false) {
                    },
                isShareable = myLeaderboard.isVip,
                title = myLeaderboard.username,
                rank = myLeaderboard.displayRank,
                showRank = myLeaderboard.showRank,
                pnl = myLeaderboard.displayPnl,
                pnlStatus = myLeaderboard.pnlStatus,
                rankChange = myLeaderboard.rankChange,
                isRankVisible = myLeaderboard.isOptIn,
                action = myLeaderboard.action,
                daysLeft = myLeaderboard.dayLeft,
                intervalType = ro.weeklyLeaderboards.selectedIntervalType,
                onIntervalSelected = onClickTradeNowAction,
                onVipOnly = onClickViewVipBenefits,
                onClickConfirmOnRankVisibilitySetting = remember(onClickConfirmOnRankVisibilitySetting, ro) {
                    {
                        // Keying on ro means the interval passed with the chosen visibility flag
                        // is the one selected when the callback was built.
                        onClickConfirmOnRankVisibilitySetting(ro.weeklyLeaderboards.selectedIntervalType, it)
                    }
                },
                onTitleClick = remember(onClickMyProfile, myLeaderboard) {
                    {
                        // Keying on myLeaderboard makes the profile callback receive the entry
                        // currently shown, not a stale one.
                        onClickMyProfile(myLeaderboard)
                    }
                },
                onRankClick = remember(ro, coroutineScope, myLeaderboard, lazyListState) {
                    {
                        // The match is by rank number, so duplicate ranks resolve to the first
                        // row. It gives -1 when the rank is not in the loaded list, for example
                        // when the list is empty.
                        val index = ro.weeklyLeaderboards.rankings.userRankings.indexOfFirst { it.rank == myLeaderboard.rank }
                        // When no row matches, the tap does nothing.
                        if (index != -1) {
                            // animateScrollToItem suspends, so it runs in the supplied scope. The
                            // heights are read when the coroutine runs. For example, with a 200px
                            // card and a 1600px column, the offset is 200 - 800 = -600.
                            coroutineScope.launch {
                                // Scrolls the user's own row relative to the middle of the list
                                lazyListState.animateScrollToItem(
                                    index = index,
                                    scrollOffset = myLeaderboardHeight.intValue - lazyColumnHeight.intValue / 2

                                )
                            }
                        }
                    }
                },
                onShareClick = remember(onClickShareMyLeaderBoard, ro) {
                    {
                        onClickShareMyLeaderBoard(ro.weeklyLeaderboards.selectedIntervalType)
                    }
                },
            )
        }
    }
}
