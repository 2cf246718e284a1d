/*
 * Defines the receiver that button content runs in, and the pieces content can draw: labels,
 * monospace labels, icons from three sources and a loading indicator. Each piece smart-casts the
 * scope to ButtonScopeImpl and forwards to it. The public content functions arrange those pieces
 * in a Row or Column, and Text is the only public single piece.
 */
package com.fenrolix.library.fds.parts.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Has no members; because each when below has no else branch, a ButtonScope that is not a
 * ButtonScopeImpl draws nothing.
 */
interface ButtonScope

@Composable
fun ButtonScope.Text(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Forwards to ButtonScopeImpl's Label under the public name Text.
    when (this) {
        is ButtonScopeImpl -> this.Label(modifier, text)
    }
}

/**
 * Private to this file, so outside callers reach it only through TwoLineContent.
 */
@Composable
private fun ButtonScope.LabelMonospace(
    modifier: Modifier = Modifier,
    text: String,
) {
    when (this) {
        is ButtonScopeImpl -> this.LabelMonospace(modifier, text)
    }
}

@Composable
private fun ButtonScope.SubLabelMonospace(
    modifier: Modifier = Modifier,
    text: String,
) {
    when (this) {
        is ButtonScopeImpl -> this.SubLabelMonospace(modifier, text)
    }
}

/**
 * Private overloads for a drawable resource id, a Painter or an ImageVector, each reached through
 * the matching IconContent overload.
 */
@Composable
private fun ButtonScope.Icon(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
) {
    when (this) {
        is ButtonScopeImpl -> this.Icon(modifier, iconRes)
    }
}

@Composable
private fun ButtonScope.Icon(
    modifier: Modifier = Modifier,
    painter: Painter,
) {
    when (this) {
        is ButtonScopeImpl -> this.Icon(modifier, painter)
    }
}

@Composable
private fun ButtonScope.Icon(
    modifier: Modifier = Modifier,
    vector: ImageVector,
) {
    when (this) {
        is ButtonScopeImpl -> this.Icon(modifier, vector)
    }
}

/**
 * Private; LoadingContent is the public entry point.
 */
@Composable
private fun ButtonScope.Loading(modifier: Modifier = Modifier) {
    when (this) {
        is ButtonScopeImpl -> this.Loading(modifier)
    }
}


@Composable
fun rememberButtonScope(
    size: ButtonSize,
    colors: ButtonColors,
    state: ButtonState,
): ButtonScope {
    // Keys are compared with equals, so a new ButtonScopeImpl is made when size, colors or state
    // differs from the last composition.
    return remember(size, colors, state) { ButtonScopeImpl(size, colors, state) }
}

@Composable
fun ButtonScope.TextOnlyContent(
    modifier: Modifier = Modifier,
    text: String,
) {
    // Same as calling Text directly; it names text-only content alongside the other layouts.
    Text(modifier = modifier, text = text)
}

@Composable
fun ButtonScope.TwoLineContent(
    modifier: Modifier = Modifier,
    labelModifier: Modifier = Modifier,
    subLabelModifier: Modifier = Modifier,
    text: String,
    subText: String,
) {
    // Top-arranged and horizontally centered, so the sub-label sits under the label, and each gets
    // its own modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LabelMonospace(
            modifier = labelModifier,
            text = text,
        )
        SubLabelMonospace(
            modifier = subLabelModifier,
            text = subText,
        )
    }
}


@Composable
fun ButtonScope.IconContent(
    modifier: Modifier = Modifier,
    labelModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int,
) {
    // The icon comes before the text with 2.dp between them; the three IconContent overloads
    // differ only in the icon source.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = iconModifier,
            iconRes = icon,
        )
        Text(
            modifier = labelModifier,
            text = text,
        )
    }
}

@Composable
fun ButtonScope.IconContent(
    modifier: Modifier = Modifier,
    labelModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    text: String,
    painter: Painter,
) {
    // Resolves to the private Painter overload of Icon.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = iconModifier,
            painter = painter,
        )
        Text(
            modifier = labelModifier,
            text = text,
        )
    }
}

@Composable
fun ButtonScope.IconContent(
    modifier: Modifier = Modifier,
    labelModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    text: String,
    vector: ImageVector,
) {
    // Resolves to the private ImageVector overload of Icon.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = iconModifier,
            vector = vector,
        )
        Text(
            modifier = labelModifier,
            text = text,
        )
    }
}

@Composable
fun ButtonScope.LoadingContent(
    modifier: Modifier = Modifier,
) {
    // Shows only the loading piece; no text is drawn with it.
    Loading(modifier = modifier)
}
