/*
 * Two composables wrap a Material Card. Each passes the shape, background color, border and
 * elevation straight to Card, then places the caller's content in an inner Box that applies
 * padding and alignment. PrexBorderClippedCard also insets that Box by the border's width.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

/**
 * Card that lays out its content in a padded box.
 * */
@Composable
fun PrexCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = PrexTheme.fdsColor.bgDefaultLevel1,
    elevation: Dp = 0.dp,
    border: BorderStroke? = null,
    shape: Shape = RoundedCornerShape(8.dp),
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 16.dp,
        vertical = 20.dp,
    ),
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit,
) {
    // Card draws the background, border, shape and elevation; the caller's modifier sizes and
    // places the card itself, not the inner Box.
    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        border = border,
        elevation = elevation,
    ) {
        // A transparent background draws nothing, so the card's backgroundColor shows behind
        // content placed with contentPadding.
        Box(
            modifier = Modifier
                .background(color = Color.Transparent)
                .padding(contentPadding),
            contentAlignment = contentAlignment,
            content = content,
        )
    }
}

/**
 * Takes the same inputs as PrexCard, except that the content padding parameter is named
 * paddingValues.
 */
@Composable
fun PrexBorderClippedCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = PrexTheme.fdsColor.bgDefaultLevel1,
    elevation: Dp = 0.dp,
    border: BorderStroke? = null,
    shape: Shape = RoundedCornerShape(8.dp),
    paddingValues: PaddingValues = PaddingValues(
        horizontal = 16.dp,
        vertical = 20.dp,
    ),
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit,
) {
    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        border = border,
        elevation = elevation,
    ) {
        // Padding is applied in order. With a 2.dp border and the default padding, content sits
        // 18.dp in horizontally and 22.dp vertically. A null border adds 0.dp, which gives the
        // same layout as PrexCard.
        Box(
            modifier = Modifier
                .padding(all = border?.width ?: 0.dp)
                .background(color = Color.Transparent, shape = shape)
                .padding(paddingValues),
            contentAlignment = contentAlignment,
            content = content,
        )
    }
}
