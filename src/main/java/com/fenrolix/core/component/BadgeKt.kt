/*
 * Badge composables: a bordered Row badge with a text slot, fixed VIP, New and Caution badges, and
 * a P&L ranking badge fed by an Int-to-ranking conversion. PrexTextBadge builds its text and hands
 * it to the caller's content lambda, then PrexBadge draws border, background and padding around a
 * Row whose scope is wrapped in PrexBadgeScope. pnLRanking turns a rank into a PnLRanking with an
 * ordinal title and a tier, and PnLRankingBadge maps that tier to badge colors. The previews
 * render one rank per tier.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.theme.VIPGradient
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.theme.FdsTheme
import com.fenrolix.library.fds.parts.badge.Badge
import com.fenrolix.library.fds.parts.badge.BadgeType
import com.fenrolix.library.fds.parts.badge.DefaultBadgeColors
import com.fenrolix.library.fds.parts.badge.DefaultBadgeContents

// region PrexBadge
@Composable
fun PrexTextBadge(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = PrexTheme.typeScale.textXXS,
    textColor: Color = PrexTheme.color.neutral2,
    backgroundColor: Color = Color.Transparent,
    shape: Shape = RoundedCornerShape(10.dp),
    border: BorderStroke = BorderStroke(1.dp, PrexTheme.color.neutral3),
    contentPadding: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 2.5.dp),

    // content
    vertical: Alignment.Vertical = Alignment.CenterVertically,
    horizontal: Arrangement.Horizontal = Arrangement.spacedBy(2.dp),
    content: @Composable PrexBadgeScope.(content: @Composable PrexBadgeScope.() -> Unit) -> Unit = {
        it()
    },
) {
    // Delegates to PrexBadge, passing border as stroke and contentPadding as values.
    PrexBadge(
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        stroke = border,
        values = contentPadding,
        vertical = vertical,
        horizontal = horizontal,
    ) {
        // content receives the text composable as its argument. The default lambda just calls it,
        // but a caller can place other items before or after it, or leave it out by not calling
        // it.
        content {
            // Resolves to PrexBadgeScope.Text because this lambda runs with a PrexBadgeScope
            // receiver. wrapContentSize is appended after any caller-supplied textModifier.
            Text(
                modifier = textModifier.wrapContentSize(),
                text = text,
                style = textStyle,
                color = textColor
            )
        }
    }
}

@Composable
fun PrexBadge(
    modifier: Modifier = Modifier,
    shape: Shape,
    backgroundColor: Color = Color.Transparent,
    stroke: BorderStroke,
    values: PaddingValues,

    // content
    vertical: Alignment.Vertical,
    horizontal: Arrangement.Horizontal,
    content: @Composable PrexBadgeScope.() -> Unit,
) {
    // padding comes last in the chain, so it insets the content inside the area covered by both
    // the border and the background, which share the same shape.
    Row(
        modifier = modifier
            .border(stroke, shape)
            .background(backgroundColor, shape)
            .padding(values),
        horizontalArrangement = horizontal,
        verticalAlignment = vertical,
    ) {
        // Wraps the Row's scope so that content runs with a PrexBadgeScope receiver, where the
        // scoped Text below can be called.
        PrexBadgeScope(this).content()
    }
}

/**
 * Callable only with a PrexBadgeScope receiver. It forwards all four arguments unchanged to
 * PrexText.
 */
@Composable
fun PrexBadgeScope.Text(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle,
    color: Color
) {
    PrexText(
        modifier = modifier,
        text = text,
        style = style,
        color = color
    )
}
// endregion


/**
 * Call form of [Int.pnLRanking] for a rank given as an argument (previews pass fixed ranks).
 */
fun pnLRanking(rank: Int): PnLRanking? = rank.pnLRanking()

/**
 * Returns null for a null receiver or any rank above 500. No other value is filtered out.
 */
fun Int?.pnLRanking(
): PnLRanking? {
    // Worked examples: 22 gives 22 % 10 = 2, so the title is "P&L 22nd". 112 gives 112 % 100 = 12,
    // so it takes "th" and the title is "P&L 112th".
    return takeIf { it != null && it <= 500 }?.let {
        // 11th, 12th and 13th take "th" despite their last digit
        val suffix = if (it % 100 in 11..13) "th" else when (it % 10){
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
        // Tiers: 1 to 10 become Top10, 11 to 100 become Top100, and every other accepted value
        // becomes Top500, including 101 to 500.
        PnLRanking(
            it,
            "P&L $it$suffix",
            when(it){
            in 1..10 -> PnLRanking.PnLRankingType.Top10
            in 11..100 ->  PnLRanking.PnLRankingType.Top100
            else -> PnLRanking.PnLRankingType.Top500
        })
    }
}

@Composable
fun VIPExclusiveBadge(
    visible: Boolean = false,
    brush: Brush = VIPGradient,
    color: Color = PrexTheme.color.black
){
    // visible is passed to prexPlaceholder, which is applied before the gradient background and
    // the padding.
    Box(
        modifier = Modifier
            .prexPlaceholder(visible = visible)
            .background(brush = brush, shape = RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp),
        contentAlignment = Alignment.TopStart
    ){
        PrexText(
            text = "VIP Exclusive",
            color = color,
            style = PrexTheme.typeScale.textXXS
        )
    }
}

@Composable
fun NewBadge(
    backgroundColor: Color = PrexTheme.color.productSellRed,
    textColor: Color = PrexTheme.color.white,
    ){
    // Fixed 16dp circle with a centered "N"; its size does not grow with the text.
    Box(
        modifier = Modifier
            .size(16.dp)
            .background(color = backgroundColor, shape = CircleShape),
        contentAlignment = Alignment.Center

    ){
        PrexText(
            text = "N",
            color = textColor,
            style = PrexTheme.typeScale.textXXS
        )
    }
}

@Composable
fun CautionBadge(
){
    // Icon-only badge at 16dp, tinted with the theme's negative state content color.
    PrexIcon(
        modifier = Modifier.size(16.dp),
        resId = R.drawable.caution_circle_icon,
        tint = PrexTheme.fdsColor.contentStateNegative
    )
}

@Composable
fun PnLRankingBadge(
    ranking: PnLRanking,
    modifier: Modifier = Modifier
) {
    // Tint badge with a leading crown icon and the ranking title. Its colors depend only on the
    // tier: Accent, Promotion or Neutral.
    Badge(
        modifier = modifier,
        type = BadgeType.Tint,
        colors = when (ranking.type) {
            PnLRanking.PnLRankingType.Top10 -> DefaultBadgeColors.Accent
            PnLRanking.PnLRankingType.Top100 -> DefaultBadgeColors.Promotion
            PnLRanking.PnLRankingType.Top500 -> DefaultBadgeColors.Neutral
        },
        contents = DefaultBadgeContents.IconLeading(
            text = ranking.title,
            icon = R.drawable.crown_icon
        )
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PnLRankingBadgeTop10Preview() {
    FdsTheme {
        // The elvis return only leaves the FdsTheme lambda, but rank 1 always yields a ranking, so
        // the badge is drawn.
        PnLRankingBadge(
            ranking = 1.pnLRanking() ?: return@FdsTheme
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PnLRankingBadgeTop100Preview() {
    // Rank 11 is the lowest rank in the Top100 tier. Unlike the Top10 preview, this call is not
    // wrapped in FdsTheme.
    PnLRankingBadge(
        ranking = 11.pnLRanking() ?: return
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun PnLRankingBadgeTop500Preview() {
    // 500 is the highest rank pnLRanking accepts, so this shows the upper edge of Top500.
    PnLRankingBadge(
        ranking = 500.pnLRanking() ?: return
    )
}
