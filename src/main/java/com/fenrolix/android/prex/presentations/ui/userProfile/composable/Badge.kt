/*
 * Builds the small pill-shaped labels shown on a user profile. The trader, influencer, rank and
 * tier labels hand off to the shared library Badge with the Tint type, a Neutral or Promotion
 * color, and either text-only or icon-leading content. The position-side and leverage badges
 * instead draw their own bordered Row with a fully rounded 100dp corner. Every function is
 * stateless and recomposes only from its arguments. Each preview wraps a badge in a Surface using
 * the theme's neutral6 color so it renders against that backdrop.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.PositionSide
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.badge.Badge
import com.fenrolix.library.fds.parts.badge.BadgeType
import com.fenrolix.library.fds.parts.badge.DefaultBadgeColors
import com.fenrolix.library.fds.parts.badge.DefaultBadgeContents

/**
 * Passes a plain Modifier, so callers cannot size or place this badge; only InfluencerBadge
 * accepts a modifier from outside.
 */
@Composable
fun WeeklyTraderBadge() {
    Badge(
        Modifier,
        BadgeType.Tint,
        DefaultBadgeColors.Neutral,
        DefaultBadgeContents.TextOnly("Weekly trader")
    )
}

@Composable
fun InfluencerBadge(
    modifier: Modifier = Modifier
) {
    Badge(
        modifier,
        BadgeType.Tint,
        DefaultBadgeColors.Promotion,
        DefaultBadgeContents.TextOnly("Influencer")
    )
}

/**
 * The rank is appended after "x", so rank 3 reads "Top 10 x3". Nothing checks its range, so zero
 * or negative values are shown exactly as given.
 */
@Composable
fun Top10Chip(
    rank: Int
) {
    Badge(
        Modifier,
        BadgeType.Tint,
        DefaultBadgeColors.Neutral,
        DefaultBadgeContents.TextOnly("Top 10 x$rank")
    )
}

@Preview(showBackground = true)
@Composable
fun SevenDaysTraderBadgePreview() {
    Surface(
        color = PrexTheme.color.neutral6
    ) {
        WeeklyTraderBadge()
    }
}

@Composable
fun ProfileVIPChip() {
    ProfileTierChip(
        iconRes = R.drawable.profile_vip_ic,
        text = "VIP"
    )
}

@Composable
fun ProfileBasicChip() {
    ProfileTierChip(
        iconRes = R.drawable.profile_basic_ic,
        text = "Basic"
    )
}

/**
 * Shared by the VIP and Basic chips so they differ only in icon and text. It is the only badge
 * here that passes calculateLuminance = false; the others keep Badge's default.
 */
@Composable
private fun ProfileTierChip(
    iconRes: Int,
    text: String
) {
    Badge(
        Modifier,
        BadgeType.Tint,
        DefaultBadgeColors.Neutral,
        DefaultBadgeContents.IconLeading(text, iconRes),
        calculateLuminance = false
    )
}

@Preview(showBackground = true)
@Composable
fun ProfileVIPChipPreview() {
    Surface(
        color = PrexTheme.color.neutral6,
    ) {
        ProfileVIPChip()
    }
}

@Preview(showBackground = true)
@Composable
fun ProfileBasicChipPreview() {
    Surface(
        color = PrexTheme.color.neutral6,
    ) {
        ProfileBasicChip()
    }
}

@Preview(showBackground = true)
@Composable
fun InfluencerChipPreview() {
    Surface(
        color = PrexTheme.color.neutral6,
    ) {
        InfluencerBadge()
    }
}

@Composable
fun PositionSideBadge(
    side: PositionSide
) {
    // Each visual property has its own exhaustive when over the three sides, so adding a
    // PositionSide value forces every branch here to be updated.
    val borderColor = when(side) {
        PositionSide.LONG -> PrexTheme.fdsColor.borderAccentBuy
        PositionSide.SHORT -> PrexTheme.fdsColor.borderAccentSell
        PositionSide.NONE -> Color.Unspecified
    }
    val textColor = when(side) {
        PositionSide.LONG -> PrexTheme.fdsColor.bgAccentBuy
        PositionSide.SHORT -> PrexTheme.fdsColor.bgAccentSell
        PositionSide.NONE -> Color.Unspecified
    }
    val iconRes = when(side) {
        PositionSide.LONG -> R.drawable.arrow_up_line_ic
        PositionSide.SHORT -> R.drawable.arrow_down_line_ic
        // NONE maps to resource 0, but that value never reaches PrexIcon because the icon is drawn
        // only for LONG and SHORT.
        PositionSide.NONE -> 0
    }
    // Every side keeps 5dp of total vertical padding (LONG 1.5+3.5, the others 2.5+2.5), so all
    // badges share one height while LONG's content sits 1dp higher. The horizontal totals are LONG
    // 18dp, SHORT 14dp and NONE 18dp.
    val padding = when (side) {
        PositionSide.LONG -> PaddingValues(start = 10.dp, top = 1.5.dp, end = 8.dp, bottom = 3.5.dp)
        PositionSide.SHORT -> PaddingValues(start = 7.dp, top = 2.5.dp, end = 7.dp, bottom = 2.5.dp)
        PositionSide.NONE -> PaddingValues(start = 10.dp, top = 2.5.dp, end = 8.dp, bottom = 2.5.dp)
    }

    // The border comes before the padding, so the outline wraps the padded content; reversing the
    // order would draw it tight around the text.
    Row(
        modifier = Modifier
            .border(1.dp, borderColor, RoundedCornerShape(100.dp))
            .padding(
                paddingValues = padding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
            text = side.getTitle(),
            style = PrexTheme.typeScale.textRegularXS,
            color = textColor
        )

        // This spacer is always added, so a NONE badge keeps a 2dp gap after its text even though
        // no icon follows.
        Spacer(
            modifier = Modifier
                .width(2.dp)
        )

        if (side != PositionSide.NONE) {
            PrexIcon(
                resId = iconRes,
                modifier = Modifier
                    .size(10.dp),
                tint = textColor
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SideBadgeLongPreview() {
    Surface(
        color = PrexTheme.color.neutral6,
    ) {
        PositionSideBadge(side = PositionSide.LONG)
    }
}

@Preview(showBackground = true)
@Composable
fun SideBadgeShortPreview() {
    Surface(
        color = PrexTheme.color.neutral6,
    ) {
        PositionSideBadge(side = PositionSide.SHORT)
    }
}

/**
 * Unlike PositionSideBadge, the height is fixed at 18dp rather than derived from padding, and the
 * text is the leverage followed by "x", so 10 reads "10x".
 */
@Composable
fun LeverageBadge(
    leverage: Int
) {
    // Height is applied before the border, so the outline traces the 18dp box. The padding that
    // follows is horizontal only, leaving the text centered vertically by the Row.
    Row(
        modifier = Modifier
            .height(18.dp)
            .border(1.dp, PrexTheme.fdsColor.borderDefaultLevel2, shape = RoundedCornerShape(100.dp))
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexText(
            text = "${leverage}x",
            style = PrexTheme.typeScale.textRegularXS,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
        )
    }
}

/**
 * This preview omits showBackground, but the Surface still supplies the backdrop.
 */
@Preview
@Composable
fun LeverageBadgePreview() {
    Surface(
        color = PrexTheme.color.neutral6,
    ) {
        LeverageBadge(leverage = 10)
    }
}
