/*
 * Supplies the building blocks for bottom sheet content, all drawn with theme colors and type
 * styles. The class wraps a ColumnScope, so its composables run only inside a column and can use
 * column-only modifiers. Each text block passes its arguments through to PrexText, and callers may
 * override most colors and styles.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

/**
 * Delegating to the given ColumnScope puts members such as align on this scope, so sheet content
 * can use them directly.
 */
class BottomSheetScope(columnScope: ColumnScope) : ColumnScope by columnScope {

    @Composable
    fun Anchor(
        modifier: Modifier = Modifier,
        color: Color = PrexTheme.color.neutral4,
        shape: Shape = RoundedCornerShape(50)
    ) {
        // The caller's modifier comes first, then centering, which needs ColumnScope. Width is at
        // least 36dp but a wider width in the modifier is kept. A 50 percent corner on the 4dp
        // height gives a 2dp radius, so the bar has fully rounded ends.
        Box(
            modifier = modifier
                .align(Alignment.CenterHorizontally)
                .widthIn(min = 36.dp)
                .height(4.dp)
                .background(color = color, shape = shape)
        )
    }

    @Composable
    fun Title(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = PrexTheme.fdsColor.contentDefaultLevel4,
        style: TextStyle = PrexTheme.typeScale.titleStrongS,
        maxLines: Int = 2,
    ) {
        // By default the title is capped at two lines.
        PrexText(
            text = text,
            modifier = modifier,
            color = color,
            maxLines = maxLines,
            style = style,
        )
    }

    @Composable
    fun Subtitle(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = PrexTheme.color.neutral1,
        style: TextStyle = PrexTheme.typeScale.textStrongL,
    ) {
        PrexText(
            text = text,
            modifier = modifier,
            color = color,
            style = style,
        )
    }

    @Composable
    fun TitleWithIcon(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = PrexTheme.fdsColor.contentDefaultLevel4,
        style: TextStyle = PrexTheme.typeScale.titleStrongS,
        information: Int,
        informationTintColor: Color
    ) {
        // The caller's modifier is applied only to the text, not to the Row, so sizing or padding
        // passed in leaves the 24dp icon unchanged.
        Row(verticalAlignment = Alignment.CenterVertically) {
            PrexIcon(
                modifier = Modifier.size(24.dp),
                resId = information,
                tint = informationTintColor
            )
            // Puts a fixed 4dp gap between the icon and the text.
            Spacer(Modifier.width(4.dp))
            PrexText(
                text = text,
                modifier = modifier,
                color = color,
                style = style,
            )
        }
    }

    @Composable
    fun Message(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = PrexTheme.color.neutral2,
        style: TextStyle = PrexTheme.typeScale.textRegularL,
        textAlign: TextAlign = TextAlign.Start
    ) {
        // Setting maxLines to Int.MAX_VALUE removes any line cap, so a long message wraps over as
        // many lines as it needs.
        PrexText(
            text = text,
            modifier = modifier,
            color = color,
            textAlign = textAlign,
            maxLines = Int.MAX_VALUE,
            style = style,
        )
    }

    @Composable
    fun LinkText(
        modifier: Modifier = Modifier,
        text: String,
        color: Color = PrexTheme.color.primaryBlue
    ) {
        // The style is fixed here, so callers can change only the color and modifier of a link.
        PrexText(
            text = text,
            modifier = modifier,
            color = color,
            style = PrexTheme.typeScale.textStrongM,
        )
    }

}
