/*
 * Provides composable building blocks for a column-based price card. The class delegates every
 * ColumnScope member to the wrapped scope, so callers can mix column modifiers with these slots.
 * Label and Value are rows that lay out caller content. Price shows either the given price or an
 * underlined "Set price" prompt. The two icons keep their layout space when disabled but are drawn
 * fully transparent.
 */
package com.fenrolix.android.prex.presentations.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLinkNumber2
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.component.underline
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Because of the delegation, ColumnScope modifiers such as weight or align resolve against the
 * wrapped scope, so an instance should be created inside the Column whose scope it receives.
 */
class SetPriceActionCardScope(columnScope: ColumnScope) : ColumnScope by columnScope {
    @Composable
    fun Label(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        // Children are spaced 4.dp apart and centered vertically, for example a Title followed by
        // an InfoIcon.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = { content() },
        )
    }

    @Composable
    fun Title(
        modifier: Modifier = Modifier,
        text: String
    ) {
        PrexText(
            text = text,
            modifier = modifier,
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.neutral3
        )
    }

    @Composable
    fun Value(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        // SpaceBetween puts the first child at the start and the last at the end, for example a
        // Price on the left and a RemoveIcon on the right.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            content = { content() },
        )
    }

    @Composable
    fun Price(
        modifier: Modifier = Modifier,
        price: String,
        highlighted: Boolean = false,
    ) {
        when {
            // Any non-empty string, even whitespace, is shown as the price; only an empty string
            // falls through to the prompt.
            price.isNotEmpty() -> {
                val textColor = if (highlighted) PrexTheme.color.neutral4 else PrexTheme.color.neutral1
                // The 80.dp width cap with one line and an ellipsis truncates a long price instead
                // of letting it crowd sibling icons in the row.
                TextLinkNumber2(
                    text = price,
                    modifier = modifier
                        .widthIn(max = 80.dp)
                        .padding(bottom = 2.dp),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            else -> {
                // Both colors choose neutral4 when highlighted and neutral1 otherwise, so the
                // prompt text and its underline always match.
                val textColor = if (highlighted) PrexTheme.color.neutral4 else PrexTheme.color.neutral1
                val underlineColor = if (highlighted) PrexTheme.color.neutral4 else PrexTheme.color.neutral1
                PrexText(
                    text = "Set price",
                    modifier = modifier
                        .padding(bottom = 2.dp)
                        .underline(
                            color = underlineColor,
                            strokeWidth = 0.8.dp,
                            verticalOffset = 1.8.dp
                        ),
                    style = PrexTheme.typeScale.textStrongM,
                    color = textColor
                )
            }
        }
    }

    @Composable
    fun RemoveIcon(
        modifier: Modifier = Modifier,
        onSingleClick: () -> Unit,
        enabled: Boolean,
    ) {
        // Alpha 0 hides the icon but keeps its space, so the row does not shift when enabled
        // changes. The click handler is added only under thenIf(enabled).
        PrexIcon(
            modifier = modifier
                .alpha(
                    if (enabled) 1f else 0f
                )
                .thenIf(enabled) {
                    singleClickable(onSingleClick)
                },
            resId = R.drawable.ic_trash_delete,
        )
    }

    @Composable
    fun InfoIcon(
        modifier: Modifier = Modifier,
        onSingleClick: () -> Unit,
        enabled: Boolean,
    ) {
        // This uses the same hide-but-keep-space pattern as RemoveIcon, with a fixed 16.dp size
        // and a neutral3 tint.
        PrexIcon(
            modifier = modifier
                .size(size = 16.dp)
                .alpha(
                    if (enabled) 1f else 0f
                )
                .thenIf(enabled) {
                    singleClickable(onSingleClick)
                },
            resId = R.drawable.ic_info,
            tint = PrexTheme.color.neutral3
        )
    }
}
