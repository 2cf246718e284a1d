/*
 * Draws a centered row of dots, one per page, whose colors follow the pager's scroll position. The
 * position, including the fraction between pages, is read once per composition. Each dot then
 * cross-fades between the active and inactive colors according to its distance from that position,
 * so the highlight slides smoothly while swiping. A pageCount of zero draws no dots.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme
import kotlin.math.abs
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/**
 * The pageCount passed in sets both the number of dots and the clamp range for the position.
 */
@Composable
fun HorizontalPagerIndicator(
    state: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    activeColor: Color = PrexTheme.color.white,
    inactiveColor: Color = PrexTheme.color.neutral4,
    dotWidth: Dp = 6.dp,
    dotHeight: Dp = 6.dp,
    spacing: Dp = 8.dp,
    shape: Shape = CircleShape,
) {
    // Current scroll position in pages, kept within the valid page range
    val position = (state.currentPage + state.currentPageOffsetFraction)
        .coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat())

    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        repeat(pageCount) { iteration ->
            val dotSpacingModifier =
                Modifier.padding(
                    when (iteration) {
                        // The end dots get only inner half-spacing, so neighbours end up a full
                        // spacing apart and the row has no outer gap; with one page, iteration 0
                        // matches first.
                        0 -> PaddingValues(end = spacing / 2)
                        pageCount - 1 -> PaddingValues(start = spacing / 2)
                        else -> PaddingValues(
                            start = spacing / 2,
                            end = spacing / 2,
                        )
                    },
                )

            // Example: at position 1.3, dot 1 has distance 0.3 and progress 0.3, dot 2 has
            // progress 0.7, and dot 0 (distance 1.3) is fully inactive.
            val distance = abs(position - iteration)
            val progress = when {
                distance == 0f -> 0f
                distance > 0f && distance < 1f -> distance
                else -> 1f
            }

            // Padding comes before clip, so only the sized dot area is clipped to the shape.
            Box(
                modifier = dotSpacingModifier
                    .clip(shape)
                    .size(dotWidth, dotHeight),
                contentAlignment = Alignment.TopStart,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(activeColor.copy(alpha = 1f - progress)),
                )
                // Drawn over the active layer with alpha equal to progress, while the active layer
                // has 1 minus progress, so the two alphas always sum to one.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(inactiveColor.copy(alpha = progress)),
                )
            }
        }
    }
}
