/*
 * Lays out a fixed-height, horizontally scrolling row of position card actions that the caller
 * declares through PositionCardActionRowScope. It also draws a shadow over each side that still
 * has content to scroll to. The LazyRow's state is kept here so the enclosing Box can read its
 * scroll flags and add or drop each Shadow as the user scrolls. Each Shadow sizes its solid part
 * from the same padding given to the list, and shadowBrush picks the gradient direction from the
 * arrangement passed in.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.reverse
import com.fenrolix.core.theme.PrexTheme

/**
 * The list and both shadows share this height so the overlays cover exactly the row's area.
 */
private val PositionCardActionRowHeight = 57.dp

@Composable
fun PositionCardActionRow(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    function: PositionCardActionRowScope.() -> Unit
) {
    // The state is created outside the LazyRow because the checks below read canScrollForward and
    // canScrollBackward from it, and those reads recompose this function when scrolling reaches or
    // leaves an end.
    val listState = rememberLazyListState()
    Box(modifier = modifier) {
        // The caller's builder runs on a PositionCardActionRowScopeImpl wrapped around this
        // LazyListScope, so items are declared only through that scope.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(PositionCardActionRowHeight),
            state = listState,
            contentPadding = values,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                PositionCardActionRowScopeImpl(this).run(
                    function
                )
            },
        )
        // Both shadows come after the LazyRow inside the Box, so they are drawn on top of the
        // items.
        if (listState.canScrollForward) {
            Shadow(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .height(PositionCardActionRowHeight),
                horizontal = Arrangement.reverse,
                values = values,
            )
        }
        if (listState.canScrollBackward) {
            Shadow(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .height(PositionCardActionRowHeight),
                horizontal = Arrangement.Start,
                values = values,
            )
        }
    }
}

// Covers the content padding on one edge with a solid block, followed by a fading gradient.
@Composable
private fun Shadow(
    modifier: Modifier = Modifier,
    values: PaddingValues,
    horizontal: Arrangement.Horizontal,
) {
    // Reading left padding under Rtl yields the end padding. With PaddingValues(start = 16.dp, end
    // = 8.dp), the reverse case gets 8dp and the other case gets 16dp. With the default zero
    // padding, the block has no width and only the gradient shows.
    val rowPadding = values.calculateLeftPadding(
        if (horizontal == Arrangement.reverse) LayoutDirection.Rtl else LayoutDirection.Ltr
    )
    Row(
        modifier = modifier,
        horizontalArrangement = horizontal,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .width(rowPadding)
                .fillMaxHeight()
                .background(color = PrexTheme.fdsColor.bgDefaultLevel1)
        )
        // The gradient is always 24dp wide, whatever the padding.
        Box(
            modifier = Modifier
                .width(24.dp)
                .fillMaxHeight()
                .background(brush = shadowBrush(horizontal))
        )
    }
}

@Composable
private fun shadowBrush(horizontal: Arrangement.Horizontal): Brush =
    if (horizontal == Arrangement.reverse) {
        // This gradient is transparent on the left and opaque on the right, and is used for the
        // Arrangement.reverse shadow.
        Brush.horizontalGradient(
            colors = listOf(
                PrexTheme.fdsColor.bgDefaultLevel1.copy(alpha = 0f),
                PrexTheme.fdsColor.bgDefaultLevel1,
            )
        )
    } else {
        // This gradient is opaque on the left and fades to transparent toward the right, for the
        // start-side shadow.
        Brush.horizontalGradient(
            colors = listOf(
                PrexTheme.fdsColor.bgDefaultLevel1,
                PrexTheme.fdsColor.bgDefaultLevel1.copy(alpha = 0f),
            )
        )
    }
