/*
 * Composable building blocks for leaderboard rows: a layered header container, a crown-prefixed
 * rank label, a thin divider, labelled P&L and volume values, and a view-more link. LeaderBoardBox
 * stacks three boxes: an outer white layer, a middle layer with a gradient or neutral background,
 * and a dark translucent 44dp inner layer that hosts the caller's content. RankingBox, Delimiter,
 * PnlBox and VolumeBox are the pieces meant to go into that content. The pieces share no state;
 * only ViewMoreButton remembers anything, its click wrapper.
 */
package com.fenrolix.android.prex.presentations.ui.competition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.TradingCompetitionRankBy
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.ext.PnlStatus
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.noRippleClickable
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.ColorPlatte
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.theme.linearGradient

@Composable
internal fun LeaderBoardBox(
    highlight: Boolean,
    content: @Composable () -> Unit
) {
    // The background is drawn before the 1dp top padding, so it covers the whole clipped shape
    // while the middle box starts 1dp lower, leaving a thin white band along the rounded top edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .background(PrexTheme.color.white)
            .padding(top = 1.dp)
            .noRippleClickable()
    ) {
        // Clipped again to the same corners so its own background follows the rounded outline
        // inside the padded area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp
                    )
                )
                .leaderBoardBackground(
                    highlight = highlight,
                    colorPlatte = PrexTheme.color
                )
                .noRippleClickable()
        ) {
            // The 60% black layer sits over the middle background, so the highlight gradient or
            // neutral color shows only dimly through it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(PrexTheme.color.black.copy(alpha = 0.6f))
            ) {
                // Content goes into a Box, so several children stack at top-start unless the
                // content arranges them itself.
                content()
            }
        }
    }
}

@Composable
internal fun RankingBox(
    text: String
) {
    // These three children have no container of their own; the caller's layout places them, so in
    // a Row they read crown, 4dp gap, text, while in a Box they would overlap.
    PrexText(
        text = "👑",
        color = PrexTheme.color.neutral2,
        style = PrexTheme.typeScale.titleStrongXS
    )
    Spacer(modifier = Modifier.width(4.dp))
    PrexText(
        text = text,
        color = PrexTheme.color.neutral2,
        style = PrexTheme.typeScale.textRegularM
    )
}

@Composable
internal fun Delimiter() {
    // A 1dp by 13dp vertical line in white at 30% alpha.
    Box(
        Modifier
            .width(1.dp)
            .height(13.dp)
            .background(PrexTheme.color.white.copy(alpha = 0.3f))
    )
}

@Composable
internal fun PnlBox(
    status: PnlStatus,
    text: String,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(4.dp)
) {
    // The default spacedBy(4.dp) leaves 4dp between label and value; callers can pass another
    // arrangement to spread them out.
    Row(
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
            text = "P&L",
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.textRegularM
        )
        // Only the value is tinted by status and truncated with an ellipsis when space runs short;
        // the label stays full.
        PrexText(
            text = text,
            color = status.color(),
            overflow = TextOverflow.Ellipsis,
            style = PrexTheme.typeScale.textRegularM
        )
    }
}

@Composable
internal fun VolumeBox(
    text: String,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(4.dp)
) {
    Row(
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unlike PnlBox, both label and value are white, and the label text comes from the VOLUME
        // rank-by title.
        PrexText(
            text = TradingCompetitionRankBy.VOLUME.rankByTitle,
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.textRegularM
        )
        PrexText(
            text = text,
            color = PrexTheme.color.white,
            overflow = TextOverflow.Ellipsis,
            style = PrexTheme.typeScale.textRegularM
        )
    }
}

// Gradient background when highlighted, plain neutral background otherwise.
private fun Modifier.leaderBoardBackground(highlight: Boolean, colorPlatte: ColorPlatte): Modifier =
    if (highlight) {
        // The first two stops share one color, so the band stays solid from 0.0976 to 0.5129
        // before blending toward the last color.
        background(
            brush = Brush.linearGradient(
                pairs = arrayOf(
                0.0976f to Color(0xFF3D02E8),
                0.5129f to Color(0xFF3D02E8),
                1.0141f to Color(0xFFCB00FF),
                ),
                // The design's CSS angle, 94deg, counts from the upward direction; this angle
                // counts from the left-to-right horizontal.
                angle = 94f - 90f,
            )
        )
    } else {
        // Non-highlighted rows use neutral5 from the palette the caller passes in.
        background(colorPlatte.neutral5)
    }

@Composable
fun ViewMoreButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Keyed on onClick, the wrapper stays the same instance across recompositions and is rebuilt
    // only when a new onClick arrives.
    val clickAction = remember(onClick) { { onClick() } }

    // The caller's modifier comes first, then padding, so singleClickable is applied inside the
    // 8/12/16/12 dp padding.
    TextLink2(
        text = text,
        modifier = modifier
            .padding(
                start = 8.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp
            )
            .singleClickable(onClick = clickAction),
        color = PrexTheme.color.white
    )
}
