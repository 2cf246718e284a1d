/*
 * Renders the label and icon content of a text button, taking colors from TextButtonColors for the
 * single state fixed at construction and sizes from TextButtonSize. Text draws one ellipsized line
 * with a thin underline painted behind it. The three Icon overloads accept a vector resource id, a
 * Painter or an ImageVector, and each applies the same icon size and tint with no content
 * description.
 */
package com.fenrolix.library.fds.parts.textButton

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

internal class TextButtonScopeImpl(
    private val colors: TextButtonColors,
    private val size: TextButtonSize,
    private val state: TextButtonState,
) :
    TextButtonScope {
    @Composable
    fun Text(
        modifier: Modifier,
        text: String,
    ) {
        // Both colors are looked up from the constructor state, so a different state needs a new
        // scope instance.
        val textColor = colors.textColor(state = state)
        val underlineColor = colors.underlineColor(state = state)
        // A long label stays on one line and ends with an ellipsis instead of wrapping.
        Text(
            text = text,
            modifier = modifier.drawBehind {
                // Underline drawn 2dp below the bottom of the text bounds
                val y = this.size.height + 2.dp.toPx()
                // Here this.size is the draw area, not the size field. At density 2, the line is
                // 1px thick and sits 4px below the text bottom.
                val strokeWidth = 0.5.dp.toPx()
                drawLine(
                    color = underlineColor,
                    start = Offset(0f, y),
                    end = Offset(this.size.width, y),
                    strokeWidth = strokeWidth,
                )
            },
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = textStyle(size = size),
        )
    }

    @Composable
    fun Icon(
        modifier: Modifier,
        resId: Int,
    ) {
        // The resource id is turned into an ImageVector and wrapped in a painter, so it gets the
        // same sizing and tint as the other overloads.
        val painter = rememberVectorPainter(image = ImageVector.vectorResource(id = resId))
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = modifier.size(size.iconSize()),
            tint = colors.iconColor(state = state),
        )
    }

    @Composable
    fun Icon(
        modifier: Modifier,
        painter: Painter,
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = modifier.size(size.iconSize()),
            tint = colors.iconColor(state = state),
        )
    }

    @Composable
    fun Icon(
        modifier: Modifier,
        vector: ImageVector,
    ) {
        Icon(
            imageVector = vector,
            contentDescription = null,
            modifier = modifier.size(size.iconSize()),
            tint = colors.iconColor(state = state),
        )
    }
}
