/*
 * Draws one row of a leaderboard in Compose. The row holds a rank badge, an optional up or down
 * arrow, the name with a lock icon when the entry is not public and an "Influencer" line, and the
 * pnl text pushed to the right edge. LeaderboardItem does all of the layout. MyLeaderboardItem
 * wraps it in a rounded border and background and always passes a direction, so its row always
 * shows an arrow. The previews never pass isUp, so none of them shows an arrow.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.text.FDSText

@Composable
fun LeaderboardItem(
    modifier: Modifier = Modifier,
    rank: Int,
    name: String,
    isPublic: Boolean,
    pnl: String,
    status: PnlStatus,
    isUp: Boolean? = null,
    isInfluencer: Boolean
) {
    // The caller's modifier comes first in the chain, so any border or background it adds is drawn
    // around the 16/12dp padding rather than inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp, horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The top three ranks get their own icon; the rest show the plain number.
        when (rank) {
            1 -> PrexIcon(modifier = Modifier.size(28.dp), resId = R.drawable.ic_num_icon_1)
            2 -> PrexIcon(modifier = Modifier.size(28.dp), resId = R.drawable.ic_num_icon_2)
            3 -> PrexIcon(modifier = Modifier.size(28.dp), resId = R.drawable.ic_num_icon_3)
            else -> Box(modifier = Modifier.size(28.dp), contentAlignment = Alignment.TopStart) {
                PrexText(
                    modifier = Modifier.align(Alignment.Center),
                    text = "$rank",
                    style = PrexTheme.typeScale.textStrongS,
                    color = PrexTheme.fdsColor.contentDefaultLevel2
                )
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        // Null means no movement is known, and both the arrow and its 4dp gap are skipped. For
        // example, isUp = false shows the down icon and shifts the name column 24dp further right
        // than in a row without an arrow.
        if (isUp != null) {
            PrexIcon(
                modifier = Modifier.size(20.dp),
                resId = if (isUp) R.drawable.ic_arrow_icon else R.drawable.ic_down_icon,
            )
            Spacer(modifier = Modifier.width(4.dp))
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                PrexText(
                    text = name,
                    style = PrexTheme.typeScale.textStrongL,
                    color = PrexTheme.fdsColor.contentDefaultLevel4
                )

                // The lock sits right after the name in the same row, 4dp apart, top-aligned with
                // the text.
                if (!isPublic) {
                    PrexIcon(
                        modifier = Modifier.size(14.dp),
                        resId = R.drawable.lock_closed_icon,
                        tint = PrexTheme.fdsColor.contentDefaultLevel1
                    )
                }
            }
            // The tag goes on a second line under the name, 2dp below it.
            if (isInfluencer) {
                FDSText(
                    text = "Influencer",
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentAccentPromotion,
                )
            }
        }

        // The weighted spacer takes all leftover width, which pushes the pnl text to the right
        // edge. This works only because the outer Row fills the maximum width.
        Spacer(modifier = Modifier.weight(1f))
        // The pnl string is shown as given and its color comes only from status. The text is never
        // parsed, so the caller must keep the two in step, for example "-231,323.23" with MINUS.
        PrexText(text = pnl, style = PrexTheme.typeScale.textRegularM, color = status.color())
    }
}

/**
 * The previews cover ranks 1 to 3 with their icons, rank 4 as a number, each PnlStatus, both lock
 * states and the influencer line.
 */
@Composable
@Preview
private fun LeaderItemPreview_Rank1() {
    LeaderboardItem(
        rank = 1,
        name = "JohnDoe",
        isPublic = true,
        pnl = "+231,323.23",
        status = PnlStatus.PLUS,
        isInfluencer = false
    )
}

@Composable
@Preview
private fun LeaderItemPreview_Rank2() {
    LeaderboardItem(
        rank = 2,
        name = "JohnDoe",
        isPublic = false,
        pnl = "-231,323.23",
        status = PnlStatus.MINUS,
        isInfluencer = false
    )
}

@Composable
@Preview
private fun LeaderItemPreview_Rank3() {
    LeaderboardItem(
        rank = 3,
        name = "JohnDoe",
        isPublic = true,
        pnl = "0.00",
        status = PnlStatus.ZERO,
        isInfluencer = false
    )
}

@Composable
@Preview
private fun LeaderItemPreview_Rank4() {
    LeaderboardItem(
        rank = 4,
        name = "JohnDoe",
        isPublic = false,
        pnl = "+231,323.23",
        status = PnlStatus.PLUS,
        isInfluencer = false
    )
}

@Composable
@Preview
private fun LeaderItemPreview_Rank4_Influencer() {
    LeaderboardItem(
        rank = 4,
        name = "JohnDoe",
        isPublic = false,
        pnl = "+231,323.23",
        status = PnlStatus.PLUS,
        isInfluencer = true
    )
}

/**
 * Unlike LeaderboardItem, isUp is not nullable here, so this row always draws an arrow.
 */
@Composable
fun MyLeaderboardItem(
    modifier: Modifier = Modifier,
    isUp: Boolean,
    rank: Int,
    name: String,
    isPublic: Boolean,
    pnl: String,
    status: PnlStatus,
    isInfluencer: Boolean
) {
    // The border and the background use the same 8dp rounded shape, so the fill stays inside the
    // outline's corners.
    LeaderboardItem(
        modifier = modifier
            .border(
                width = 1.dp,
                color = PrexTheme.fdsColor.borderDefaultLevel1,
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel1,
                shape = RoundedCornerShape(8.dp)
            ),
        rank = rank,
        name = name,
        isPublic = isPublic,
        pnl = pnl,
        status = status,
        isUp = isUp,
        isInfluencer = isInfluencer
    )
}
