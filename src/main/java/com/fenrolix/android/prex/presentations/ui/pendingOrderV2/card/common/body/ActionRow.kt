/*
 * Lays out a pending order card's actions in a fixed-height, horizontally scrolling lazy row and
 * fades each edge that still hides items. The row's scroll state is read after the row is placed.
 * A fade appears at the end while more items lie ahead, and at the start once the row has scrolled
 * off its first position. Each fade covers that side's content padding with the theme's level-1
 * background, then blends into the items through a 24 dp gradient from shadowBrush.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.card.common.body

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
 * Shared by the row and both fades, so the overlays match the row's height.
 */
private val PendingOrderCardActionRowHeight = 57.dp

@Composable
fun PendingOrderCardActionRow(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    content: PendingOrderCardActionRowScope.() -> Unit,
) {
    // Hoisted here instead of left inside LazyRow, so the Box can read the scroll bounds below.
    val state = rememberLazyListState()

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The builder's LazyListScope is wrapped, so the caller's content receives
        // PendingOrderCardActionRowScope as its receiver.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(PendingOrderCardActionRowHeight),
            state = state,
            contentPadding = values,
            reverseLayout = false,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            content = { PendingOrderCardActionRowScopeImpl(this).content() }
        )

        // Reading canScrollForward here recomposes this block as scrolling reaches or leaves the
        // end, adding or removing the fade.
        if (state.canScrollForward) {
            Shadow(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .height(PendingOrderCardActionRowHeight),
                values = values,
                horizontal = Arrangement.reverse,
            )
        }
        if (state.canScrollBackward) {
            Shadow(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .height(PendingOrderCardActionRowHeight),
                values = values,
                horizontal = Arrangement.Start,
            )
        }
    }
}

// Edge fade: a solid block covering the content padding followed by a gradient.
@Composable
private fun Shadow(
    modifier: Modifier = Modifier,
    values: PaddingValues,
    horizontal: Arrangement.Horizontal,
) {
    // For start/end padding values, the left padding resolved in Rtl is the end padding, so the
    // solid block matches the padding on the side the fade covers.
    val layoutDirection = if (horizontal == Arrangement.reverse) LayoutDirection.Rtl else LayoutDirection.Ltr
    val startInset = values.calculateLeftPadding(layoutDirection)

    Row(
        modifier = modifier,
        horizontalArrangement = horizontal,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .width(startInset)
                .fillMaxHeight()
                .background(PrexTheme.fdsColor.bgDefaultLevel1)
        )
        Box(
            modifier = Modifier
                .width(24.dp)
                .fillMaxHeight()
                .background(shadowBrush(horizontal))
        )
    }
}

@Composable
private fun shadowBrush(horizontal: Arrangement.Horizontal): Brush {
    val bgDefaultLevel1 = PrexTheme.fdsColor.bgDefaultLevel1
    // The reverse case runs from transparent to opaque, left to right; any other arrangement runs
    // from opaque to transparent.
    return when (horizontal == Arrangement.reverse) {
        true -> Brush.horizontalGradient(listOf(bgDefaultLevel1.copy(alpha = 0f), bgDefaultLevel1))
        else -> Brush.horizontalGradient(listOf(bgDefaultLevel1, bgDefaultLevel1.copy(alpha = 0f)))
    }
}
