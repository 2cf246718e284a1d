/*
 * Renders the inner parts of a button: single-line labels, icons and a loading spinner, each
 * styled from the size, colors and state given to the scope. The three values are read-only, so
 * every part drawn through one scope shares the same size and state. Text colors and icon tints
 * follow the state. Text styles and icon and spinner dimensions follow only the size.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow

import com.fenrolix.library.fds.parts.spinner.Spinner

/**
 * Holds no changing state; different size, colors or state need a new instance.
 */
internal class ButtonScopeImpl(
    private val size: ButtonSize,
    private val colors: ButtonColors,
    private val state: ButtonState,
) : ButtonScope {
    @Composable
    fun Label(
        modifier: Modifier,
        text: String,
    ) {
        // Long labels stay on one line and are cut with an ellipsis.
        Text(
            text = text,
            modifier = modifier,
            color = colors.textColor(state),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = labelTextStyle(size),
        )
    }

    /**
     * Same as Label but styled by labelMonospaceTextStyle(size).
     */
    @Composable
    fun LabelMonospace(
        modifier: Modifier,
        text: String,
    ) {
        Text(
            text = text,
            modifier = modifier,
            color = colors.textColor(state),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = labelMonospaceTextStyle(size),
        )
    }

    /**
     * Same single-line rules, styled by subLabelMonospaceTextStyle(size).
     */
    @Composable
    fun SubLabelMonospace(
        modifier: Modifier,
        text: String,
    ) {
        Text(
            text = text,
            modifier = modifier,
            color = colors.textColor(state),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = subLabelMonospaceTextStyle(size),
        )
    }

    @Composable
    fun Icon(
        modifier: Modifier,
        resId: Int,
    ) {
        // The size is appended after the caller's modifier.
        val iconModifier = modifier.size(size.iconSize())
        // The resource id must name a vector drawable; the painter is remembered across
        // recompositions.
        val painter = rememberVectorPainter(ImageVector.vectorResource(id = resId))
        // All three icon overloads pass a null content description, so the icon is treated as
        // decorative.
        androidx.compose.material3.Icon(
            painter = painter,
            contentDescription = null,
            modifier = iconModifier,
            tint = colors.iconColor(state),
        )
    }

    /**
     * Same sizing and tint as the resource overload, for a painter the caller supplies.
     */
    @Composable
    fun Icon(
        modifier: Modifier,
        icon: Painter,
    ) {
        androidx.compose.material3.Icon(
            painter = icon,
            contentDescription = null,
            modifier = modifier.size(size.iconSize()),
            tint = colors.iconColor(state),
        )
    }

    @Composable
    fun Icon(
        modifier: Modifier,
        icon: ImageVector,
    ) {
        androidx.compose.material3.Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = modifier.size(size.iconSize()),
            tint = colors.iconColor(state),
        )
    }

    @Composable
    fun Loading(modifier: Modifier) {
        // The spinner color comes from colors only, so it does not change with state; the
        // clickable has enabled set to false and an empty handler.
        Spinner(
            modifier = modifier
                .size(size.spinnerSize())
                .clickable(enabled = false) { },
            colors = colors.spinnerColor()
        )
    }
}
