/*
 * Renders the leaderboard block of the account page: a header row with a trophy icon and a title,
 * then one row of pill-shaped chips, one for each entry in leaderboard.userRankings that is not
 * empty. Each chip shows its interval's tab name, then either its ranking text or "View". Tapping
 * a chip passes that entry's intervalType back through onIntervalClick. The public composable
 * handles layout and routes clicks, the private one draws a single chip, and neither keeps any
 * state.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.weeklyLeaderboard.IntervalType
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun AccountLeaderboardSection(
    modifier: Modifier = Modifier,
    leaderboard: AccountPageRO.WeeklyLeaderboard,
    onIntervalClick: (IntervalType) -> Unit,
) {

    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexIcon(
                modifier = Modifier.size(20.dp),
                resId = R.drawable.icon_trophy,
            )
            Spacer(Modifier.width(16.dp))
            PrexText(
                text = "P&L leaderboard",
                modifier = Modifier.taid("tab_account_lb_description"),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textRegularL,
            )
        }
        Spacer(Modifier.height(12.dp))
        // Chips appear in the same order as userRankings and sit 24.dp in from the header's start
        // edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leaderboard.userRankings.forEach {
                // The lambda captures this iteration's entry, so each chip reports its own
                // intervalType rather than the last one in the list.
                LeaderboardUserRank(it) {
                    onIntervalClick(it.intervalType)
                }
            }
        }
    }
}

@Composable
private fun LeaderboardUserRank(
    ro: AccountPageRO.WeeklyLeaderboard.UserRankRO,
    onClick: () -> Unit,
) {
    // Empty entries return before drawing anything, and spacedBy puts gaps only between drawn
    // children, so skipped entries leave no extra space.
    if (ro.isEmpty()) return
    // A 1000.dp radius is larger than the 36.dp height, so the corners are clamped to half the
    // height and the chip becomes a full pill.
    val shape = RoundedCornerShape(1000.dp)
    // Background, border and the click target come before the padding, so the whole pill, padding
    // included, is drawn and tappable.
    Row(
        modifier = Modifier
            .height(36.dp)
            .background(PrexTheme.fdsColor.bgDefaultLevel1, shape)
            .border(1.dp, PrexTheme.fdsColor.borderDefaultLevel1, shape)
            .singleClickable { onClick() }
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
            text = ro.intervalType.tabName,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularXS,
        )
        Spacer(Modifier.width(8.dp))
        PrexText(
            text = if (ro.showRanking) ro.rankingText else "View",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM,
        )
        PrexIcon(
            modifier = Modifier.size(12.dp),
            resId = R.drawable.icon_chevron_right,
            tint = PrexTheme.fdsColor.contentDefaultLevel2,
        )
    }
}
