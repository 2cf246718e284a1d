/*
 * Draws the scrollable weekly leaderboard: an optional VIP league banner, then one row per user
 * ranking, with no rows while loading. It shares three MutableIntState pixel heights with other
 * composables. It writes the column's own measured height, reads myLeaderboardHeight to size the
 * bottom padding, and passes the vipBannerHeight holder to the banner item.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.utils.toDp
import com.fenrolix.core.ext.itemConditional

internal class LeaderboardListContent(
    private val topContentPadding: Dp,
    private val lazyListState: LazyListState,
    private val ro: LeaderboardsRO,
    private val onClickVipLeagueBanner: () -> Unit,
    private val onClickLeader: (MyLeaderboardRO.Companion.WeeklyLeaderboardRO.UserRankRO) -> Unit,
    private val lazyColumnHeight: MutableIntState,
    private val myLeaderboardHeight: MutableIntState,
    private val vipBannerHeight: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        // The bottom padding converts the pixel height in myLeaderboardHeight to dp and adds a
        // 16dp gap, so the last rows can scroll clear of a region that tall. For example, 0px
        // gives exactly 16dp.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged {
                    // MyLeaderboardContent's rank-click scroll reads this height to place the
                    // user's row, and it is updated on every size change.
                    lazyColumnHeight.intValue = it.height
                },
            state = lazyListState,
            contentPadding =
                PaddingValues(
                    top = topContentPadding,
                    bottom = myLeaderboardHeight.intValue.toDp() + 16.dp
                ),
            content = LazyListScope@{

                // When the list is empty, any returns false, so there is no banner; the banner
                // also needs loading to be finished.
                val shouldShowVipBanner =
                    ro.weeklyLeaderboards.isLoading.not() && ro.weeklyLeaderboards.rankings.userRankings.any {
                        it.intervalType == ro.weeklyLeaderboards.selectedIntervalType && it.isMasterLeague()
                    }
                itemConditional(shouldShowVipBanner) {
                    VipLeagueBannerItem(onClickVipLeagueBanner, vipBannerHeight)
                }

                // While loading, the list holds only the banner slot and its padding, with no rank
                // rows.
                if (ro.weeklyLeaderboards.isLoading.not()) {
                    val userRankings = ro.weeklyLeaderboards.rankings.userRankings
                    // The item lambda ignores its element and passes the whole list plus the
                    // index, so each row picks out its own entry. Items have no keys, so they are
                    // identified by position.
                    itemsIndexed(userRankings) { index, _ ->
                        WeeklyLeaderboardPageItem(userRankings, onClickLeader, ro, index)
                    }
                }

            }
        )
    }
}
