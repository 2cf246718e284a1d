/*
 * Gives button content a receiver scope whose drawing helpers all cast it back to
 * TextButtonScopeImpl, built by rememberTextButtonScope from the button's colors, size and state.
 * Content and IconContent build on Text and the private Icon overloads, and a scope of any other
 * type makes them draw nothing. IconContent puts the icon before the text in a centered row.
 */
package com.fenrolix.library.fds.parts.textButton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Marker interface with no members; it only serves as the receiver for the extension helpers
 * below.
 */
interface TextButtonScope

// Draws nothing unless the scope was created by rememberTextButtonScope.
@Composable
fun TextButtonScope.Text(
    modifier: Modifier = Modifier,
    text    : String,
) {
    val impl = this as? TextButtonScopeImpl ?: return
    impl.Text(modifier, text)
}

/**
 * The Icon overloads are private, so callers reach icons only through IconContent; each takes an
 * Int, Painter or ImageVector and forwards it to the impl.
 */
@Composable
private fun TextButtonScope.Icon(
    modifier: Modifier = Modifier,
    icon    : Int,
) {
    val impl = this as? TextButtonScopeImpl ?: return
    impl.Icon(modifier, icon)
}

@Composable
private fun TextButtonScope.Icon(
    modifier: Modifier = Modifier,
    icon    : Painter,
) {
    val impl = this as? TextButtonScopeImpl ?: return
    impl.Icon(modifier, icon)
}

@Composable
private fun TextButtonScope.Icon(
    modifier: Modifier = Modifier,
    icon    : ImageVector,
) {
    val impl = this as? TextButtonScopeImpl ?: return
    impl.Icon(modifier, icon)
}

/**
 * Keyed on all three inputs, so any change yields a new TextButtonScopeImpl, while equal inputs
 * reuse the old one.
 */
@Composable
fun rememberTextButtonScope(
    colors: TextButtonColors,
    size  : TextButtonSize,
    state : TextButtonState,
): TextButtonScope = remember(colors, size, state) {
    TextButtonScopeImpl(colors, size, state)
}

/**
 * Text-only content, the same as calling Text directly.
 */
@Composable
fun TextButtonScope.Content(
    modifier: Modifier = Modifier,
    text    : String,
) {
    Text(modifier, text)
}

@Composable
fun TextButtonScope.IconContent(
    modifier    : Modifier = Modifier,
    textModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    text        : String,
    icon        : Int,
) {
    // Icon comes first with a 4dp gap, and both are centered vertically; modifier applies to the
    // row, while the other two reach each child.
    Row(
        modifier              = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment     = Alignment.CenterVertically,
    ) {
        Icon(iconModifier, icon)
        Text(textModifier, text)
    }
}

@Composable
fun TextButtonScope.IconContent(
    modifier    : Modifier = Modifier,
    textModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    text        : String,
    icon        : Painter,
) {
    Row(
        modifier              = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment     = Alignment.CenterVertically,
    ) {
        Icon(iconModifier, icon)
        Text(textModifier, text)
    }
}

@Composable
fun TextButtonScope.IconContent(
    modifier    : Modifier = Modifier,
    textModifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    text        : String,
    icon        : ImageVector,
) {
    Row(
        modifier              = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment     = Alignment.CenterVertically,
    ) {
        Icon(iconModifier, icon)
        Text(textModifier, text)
    }
}
