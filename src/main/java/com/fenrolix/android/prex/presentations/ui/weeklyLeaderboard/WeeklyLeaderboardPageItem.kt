/*
 * Draws one weekly leaderboard row: the user's own entry goes to MyLeaderboardItem and any other
 * entry to LeaderboardItem, both full-width and padded the same way.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.click.singleClickable

@Composable
fun LazyItemScope.WeeklyLeaderboardPageItem(items: List<MyLeaderboardRO.Companion.WeeklyLeaderboardRO.UserRankRO>, onClickLeader: Function1<MyLeaderboardRO.Companion.WeeklyLeaderboardRO.UserRankRO, Unit>, leaderboards: LeaderboardsRO, index: Int) {
    // index must be inside items, or the lookup throws.
    val item = items[index]
    // isMine alone picks the layout, and only the own row gets the isUp flag.
    if (item.isMine) {
        // isUp is true only when myLeaderboardMap has an entry for the selected interval type and
        // its isVip is true; a missing entry gives false. Because the click modifier comes before
        // the padding, the 12dp side margins are part of the clickable area.
        MyLeaderboardItem(
            modifier = Modifier
                .fillMaxWidth()
                .singleClickable { onClickLeader(item) }
                .padding(horizontal = 12.dp),
            isUp = leaderboards.myLeaderboardMap[leaderboards.weeklyLeaderboards.selectedIntervalType]?.isVip == true,
            rank = item.rank,
            name = item.username,
            isInfluencer = item.isInfluencer,
            pnl = item.displayPnl,
            status = item.pnlStatus,
            isPublic = item.isProfileOpen,
        )
    } else {
        // Receives the same fields as the own row, apart from isUp.
        LeaderboardItem(
            modifier = Modifier
                .fillMaxWidth()
                .singleClickable { onClickLeader(item) }
                .padding(horizontal = 12.dp),
            rank = item.rank,
            isInfluencer = item.isInfluencer,
            name = item.username,
            pnl = item.displayPnl,
            status = item.pnlStatus,
            isPublic = item.isProfileOpen,
        )
    }
}
