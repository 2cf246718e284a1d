/*
 * Draws a pending-lottery card in Jetpack Compose as two separately usable pieces: a header with
 * an asset's icon and names beside shimmering placeholders, and a footer saying when the position
 * will be revealed. lotteryRO turns a launch airdrop value into the LotteryRO that the header
 * reads. Each piece paints a neutral background rounded at one end and a custom outline open at
 * the other end: the header draws no bottom edge and the footer no top edge. Each placeholder runs
 * its own infinite animation through shimmerBrush and lays the resulting gradient over a row of
 * clipped symbol icons.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.pending

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Copies only the three fields that Content draws; nothing else from the airdrop value reaches
 * this card.
 */
fun LaunchAirdropsVO.LaunchAirdropVO.lotteryRO(): LotteryRO = LotteryRO(
    icon = icon,
    displayName = displayName,
    displayShortName = displayShortName,
)

/**
 * Top half of the card: the asset content followed by a divider, inside a top-rounded background
 * and outline.
 */
@Composable
internal fun LotteryHeader(
    modifier: Modifier = Modifier,
    ro: LotteryRO,
) {
    // The background rounds only the top corners, with the same 8dp radius that
    // topAndVerticalBorder uses, so the fill and the drawn outline follow one curve. Background
    // and border come before padding in the chain, so they span the full width while the children
    // are inset by 12dp. Padding is horizontal only, and the spacers below supply the vertical
    // gaps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.color.neutral6,
                shape = RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp,
                ),
            )
            .topAndVerticalBorder(
                width = 2.dp,
                radius = 8.dp,
                color = PrexTheme.color.neutral8,
            )
            .padding(
                horizontal = 12.dp,
                vertical = 0.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Content(
            modifier = Modifier.fillMaxWidth(),
            ro = ro,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The divider sits inside the 12dp horizontal padding, so it stops short of the side
        // borders. It is the only line across the header's bottom, because topAndVerticalBorder
        // draws no bottom edge.
        PrexDivider(
            modifier = Modifier.fillMaxWidth(),
            color = PrexTheme.color.neutral8,
            thickness = 1.dp,
        )
    }
}

/**
 * Bottom half of the card: one centred sentence that embeds launchDate.
 */
@Composable
internal fun LotteryFooter(
    modifier: Modifier = Modifier,
    launchDate: String,
) {
    // Keyed on launchDate, so the sentence is rebuilt only when the date string changes, not on
    // every recomposition.
    val text = remember(key1 = launchDate) {
        "This position will be revealed here at the time of $launchDate launch"
    }
    // Mirrors the header: only the bottom corners are rounded, and bottomAndVerticalBorder leaves
    // the top edge open. Uniform 12dp padding keeps the text clear of the outline.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.color.neutral6,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 8.dp,
                    bottomStart = 8.dp,
                ),
            )
            .bottomAndVerticalBorder(
                width = 2.dp,
                radius = 8.dp,
                color = PrexTheme.color.neutral8,
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Setting maxLines to Int.MAX_VALUE lets the sentence wrap onto as many lines as the width
        // requires.
        PrexText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = PrexTheme.color.neutral2,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularS,
        )
    }
}

/**
 * Lays out one row of icon, names and two placeholders, then a caption with a full-width
 * placeholder beneath it.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: LotteryRO,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexAsyncSvgImage(
                model = ro.icon,
                modifier = Modifier.size(28.dp),
            )
            Spacer(modifier = Modifier.width(6.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PrexText(
                    text = ro.displayShortName,
                    color = PrexTheme.color.neutral1,
                    style = PrexTheme.typeScale.textStrongS,
                )
                Spacer(modifier = Modifier.height(2.dp))
                PrexText(
                    text = ro.displayName,
                    color = PrexTheme.color.neutral3,
                    style = PrexTheme.typeScale.textRegularS,
                )
            }
            // The weighted spacer takes all the row width left over, which pushes both
            // placeholders to the right end.
            Spacer(modifier = Modifier.weight(1f))
            // In a 40dp-wide box, two symbols sit at offsets -4dp and 20dp and span -4..16dp and
            // 20..40dp. The first is cut by the left edge, and the second ends exactly on the
            // right edge.
            LotteryPlaceholder(
                modifier = Modifier.size(
                    width = 40.dp,
                    height = 28.dp,
                ),
                count = 2,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // In this 28dp square, the second symbol spans 20..40dp, so the clip keeps only its
            // first 8dp.
            LotteryPlaceholder(
                modifier = Modifier.size(28.dp),
                count = 2,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        PrexText(
            text = "Initial margin (USDT bonus)",
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularS,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Eight symbols reach an offset of 164dp and end at 184dp. The rounded clip cuts off
        // whatever lies beyond the row's actual width.
        LotteryPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp),
            count = 8,
        )
    }
}

/**
 * Draws count symbol icons spaced 24dp apart and covers them with the animated shimmer gradient.
 */
@Composable
private fun LotteryPlaceholder(
    modifier: Modifier = Modifier,
    count: Int,
) {
    // shimmerBrush reads an animated value during composition, so this placeholder recomposes on
    // each animation frame and gets a new brush. Keying the remember below on brush swaps in a new
    // draw lambda whenever the gradient moves.
    val brush = shimmerBrush(color = PrexTheme.color.neutral3)
    // Clip comes first, so the icons and the overlay are both cut to the 3dp rounded rectangle.
    // drawWithContent comes before padding, so the overlay covers the whole box, including the 4dp
    // top and 3dp bottom insets that only the icons respect.
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(3.dp))
            .drawWithContent(
                onDraw = remember<ContentDrawScope.() -> Unit>(brush) {
                    {
                        // The content is drawn first and the rectangle afterwards, so the gradient
                        // lies on top of the icons rather than behind them.
                        drawContent()
                        drawRect(
                            brush = brush,
                            size = size,
                        )
                    }
                },
            )
            .padding(
                top = 4.dp,
                bottom = 3.dp,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        repeat(times = count) { index ->
            val x = (24.dp * index) - 4.dp
            PrexIcon(
                modifier = Modifier
                    .offset(x = x)
                    .size(20.dp),
                resId = R.drawable.ic_flipster_symbol_86,
                tint = PrexTheme.color.white,
            )
        }
    }
}

/**
 * Builds a diagonal gradient whose end point moves with an infinite animation, which sweeps a
 * lighter band across whatever it is drawn over.
 */
@Composable
private fun shimmerBrush(color: Color): Brush {
    // The outer stops at 0.6 alpha and the middle stop at 0.2 give a faint band between two
    // stronger ends.
    val shimmerColors = listOf(
        color.copy(alpha = 0.6f),
        color.copy(alpha = 0.2f),
        color.copy(alpha = 0.6f),
    )
    val infiniteTransition = rememberInfiniteTransition(label = "shimmerTranslateTransition")
    // Runs from 0f to 1000f over 5000ms and then back again because of RepeatMode.Reverse, so one
    // full cycle takes 10 seconds. The value is used directly as an Offset, so its unit is pixels.
    val translateAnimation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 5000,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "shimmerTranslate",
    )
    // The gradient runs from the origin to (t, t). A pixel's position along it is (x + y) / (2t),
    // so at t = 500 the 0.2-alpha middle stop lies where x + y = 500. Under the default clamp
    // tiling, pixels with x + y above 1000 take the last stop's 0.6 alpha.
    return Brush.linearGradient(
        colors = shimmerColors,
        start = Offset.Zero,
        end = Offset(
            x = translateAnimation,
            y = translateAnimation,
        ),
    )
}

/**
 * composed gives access to LocalDensity, so the dp arguments can become pixels. The draw lambda is
 * remembered on color and the two pixel sizes, and it reads size at draw time, so a resize needs
 * no new lambda. Each stroke is centred on the edge lines x = 0, y = 0 and x = width, so half its
 * width falls outside the box.
 */
@Composable
private fun Modifier.topAndVerticalBorder(
    width: Dp,
    radius: Dp,
    color: Color,
): Modifier = composed {
    val density = LocalDensity.current
    val borderWidthPx = density.run { width.toPx() }
    val borderRadiusPx = density.run { radius.toPx() }
    // Example: width 2dp and radius 8dp at density 2 give a 4px stroke, a 16px radius and a 32px
    // diameter. For a 300x100px box this draws a left line from (0,16) to (0,100), an arc in
    // (0,0)-(32,32), a top line from (16,0) to (284,0), an arc in (268,0)-(300,32) and a right
    // line from (300,16) to (300,100).
    drawBehind(
        onDraw = remember<DrawScope.() -> Unit>(color, borderRadiusPx, borderWidthPx) {
            {
                // left line
                drawLine(
                    color = color,
                    start = Offset(
                        x = 0f,
                        y = borderRadiusPx,
                    ),
                    end = Offset(
                        x = 0f,
                        y = size.height,
                    ),
                    strokeWidth = borderWidthPx,
                )

                // top-left corner
                val diameter = borderRadiusPx * 2
                // Angles start at 3 o'clock and grow clockwise, so 180 to 270 traces the top-left
                // quarter from (0, r) up to (r, 0), joining the left line to the top line. The
                // next arc, 270 to 360, goes from (w - r, 0) to (w, r).
                drawArc(
                    color = color,
                    startAngle = 180f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(
                        x = 0f,
                        y = 0f,
                    ),
                    size = Size(
                        width = diameter,
                        height = diameter,
                    ),
                    style = Stroke(
                        width = borderWidthPx,
                    ),
                )

                // top line
                drawLine(
                    color = color,
                    start = Offset(
                        x = borderRadiusPx,
                        y = 0f,
                    ),
                    end = Offset(
                        x = size.width - borderRadiusPx,
                        y = 0f,
                    ),
                    strokeWidth = borderWidthPx,
                )

                // top-right corner
                drawArc(
                    color = color,
                    startAngle = 270f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(
                        x = size.width - diameter,
                        y = 0f,
                    ),
                    size = Size(
                        width = diameter,
                        height = diameter,
                    ),
                    style = Stroke(
                        width = borderWidthPx,
                    ),
                )

                // right line
                drawLine(
                    color = color,
                    start = Offset(
                        x = size.width,
                        y = borderRadiusPx,
                    ),
                    end = Offset(
                        x = size.width,
                        y = size.height,
                    ),
                    strokeWidth = borderWidthPx,
                )
            }
        },
    )
}

/**
 * Mirrors topAndVerticalBorder vertically. The side lines run from the top edge down to height -
 * r, and the arcs close the bottom corners.
 */
@Composable
private fun Modifier.bottomAndVerticalBorder(
    width: Dp,
    radius: Dp,
    color: Color,
): Modifier = composed {
    val density = LocalDensity.current
    val borderWidthPx = density.run { width.toPx() }
    val borderRadiusPx = density.run { radius.toPx() }
    // With the same 300x100px box and 16px radius: a left line from (0,0) to (0,84), an arc in
    // (0,68)-(32,100), a bottom line from (16,100) to (284,100), an arc in (268,68)-(300,100) and
    // a right line from (300,0) to (300,84).
    drawBehind(
        onDraw = remember<DrawScope.() -> Unit>(color, borderRadiusPx, borderWidthPx) {
            {
                // left line
                drawLine(
                    color = color,
                    start = Offset(
                        x = 0f,
                        y = 0f,
                    ),
                    end = Offset(
                        x = 0f,
                        y = size.height - borderRadiusPx,
                    ),
                    strokeWidth = borderWidthPx,
                )

                // bottom-left corner
                val diameter = borderRadiusPx * 2
                // The negative sweep runs counter-clockwise from 180 to 90 degrees, from (0, h -
                // r) down to (r, h). The bottom-right arc's 0 to 90 clockwise sweep goes from (w,
                // h - r) to (w - r, h).
                drawArc(
                    color = color,
                    startAngle = 180f,
                    sweepAngle = -90f,
                    useCenter = false,
                    topLeft = Offset(
                        x = 0f,
                        y = size.height - diameter,
                    ),
                    size = Size(
                        width = diameter,
                        height = diameter,
                    ),
                    style = Stroke(
                        width = borderWidthPx,
                    ),
                )

                // bottom line
                drawLine(
                    color = color,
                    start = Offset(
                        x = borderRadiusPx,
                        y = size.height,
                    ),
                    end = Offset(
                        x = size.width - borderRadiusPx,
                        y = size.height,
                    ),
                    strokeWidth = borderWidthPx,
                )

                // bottom-right corner
                drawArc(
                    color = color,
                    startAngle = 0f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(
                        x = size.width - diameter,
                        y = size.height - diameter,
                    ),
                    size = Size(
                        width = diameter,
                        height = diameter,
                    ),
                    style = Stroke(
                        width = borderWidthPx,
                    ),
                )

                // right line
                drawLine(
                    color = color,
                    start = Offset(
                        x = size.width,
                        y = 0f,
                    ),
                    end = Offset(
                        x = size.width,
                        y = size.height - borderRadiusPx,
                    ),
                    strokeWidth = borderWidthPx,
                )
            }
        },
    )
}
