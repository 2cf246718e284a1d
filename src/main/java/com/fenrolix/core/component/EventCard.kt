/*
 * Composables that draw event cards and their small labels. EventCard is a container that paints a
 * shaped fill and a 1dp outline and then insets the caller's content. PeriodTextBadge and
 * EventStatusTextBadge are preset wrappers over PrexTextBadge that fix the border and either the
 * padding or the text style. EmptyEventCard takes no content and draws three translucent
 * placeholder bars in the card's shape and padding.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

import com.fenrolix.core.theme.PrexTheme

/**
 * The caller's modifier comes first in the chain, so its size and offset modifiers act outside the
 * fill and border.
 */
@Composable
fun EventCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(8.dp),
    values: PaddingValues = PaddingValues(16.dp),
    backgroundColor: Color,
    borderColor: Color,
    content: @Composable BoxScope.() -> Unit,
) {
    // The background and border are applied before the padding, so both span the full shape and
    // the content sits inside the inset given by values.
    Box(
            modifier =
                    modifier
                            .background(backgroundColor, shape)
                            .border(1.dp, borderColor, shape)
                            .padding(values),
            content = content
    )
}

@Composable
fun PeriodTextBadge(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = PrexTheme.color.white,
    backgroundColor: Color = PrexTheme.color.white.copy(alpha = 0.2f),
    borderColor: Color = Color.Transparent,
) {
    // A 1dp border is always passed in borderColor; with the transparent default no outline shows.
    PrexTextBadge(
        modifier = modifier,
        text = text,
        backgroundColor = backgroundColor,
        border = BorderStroke(1.dp, borderColor),
        textColor = textColor,
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp)
    )
}

@Composable
fun EventStatusTextBadge(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = PrexTheme.color.white,
    backgroundColor: Color,
) {
    // No contentPadding is given, so PrexTextBadge's own default applies; the text uses the
    // textXXS style.
    PrexTextBadge(
        modifier = modifier,
        text = text,
        textColor = textColor,
        backgroundColor = backgroundColor,
        textStyle = PrexTheme.typeScale.textXXS,
        border = BorderStroke(1.dp, Color.Transparent),
    )
}

@Composable
fun EmptyEventCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color = PrexTheme.color.neutral5,
) {
    // Unless the caller fixes a height, the Box takes the tallest child, 36dp, plus 16dp padding
    // on each side, giving 68dp.
    Box(
            modifier =
                    modifier.background(backgroundColor, RoundedCornerShape(8.dp)).padding(16.dp)
    ) {
        // Each bar gets a fresh Modifier rather than the caller's modifier, so caller modifiers
        // shape only the outer card.
        Box(
                modifier =
                        Modifier.size(width = 90.dp, height = 12.dp)
                                .background(
                                        PrexTheme.color.neutral3.copy(alpha = 0.1f),
                                        RoundedCornerShape(10.dp)
                                )
                                .align(Alignment.TopStart)
        )
        Box(
                modifier =
                        Modifier.size(width = 26.dp, height = 12.dp)
                                .background(
                                        PrexTheme.color.neutral3.copy(alpha = 0.1f),
                                        RoundedCornerShape(10.dp)
                                )
                                .align(Alignment.TopEnd)
        )
        // Because this bar fills the wrapped 36dp height, the two 12dp top bars overlap it unless
        // the card is made taller.
        Box(
                modifier =
                        Modifier.fillMaxWidth()
                                .height(36.dp)
                                .background(
                                        PrexTheme.color.neutral3.copy(alpha = 0.1f),
                                        RoundedCornerShape(4.dp)
                                )
                                .align(Alignment.BottomCenter)
        )
    }
}
