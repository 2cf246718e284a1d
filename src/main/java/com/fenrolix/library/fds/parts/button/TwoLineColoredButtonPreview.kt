/*
 * Emits a button with an empty click handler in a column, built from the given hierarchy, color
 * set, size and state, whose two-line content takes both its label and its sub-label from the
 * color set.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private object TwoLineColoredButtonPreview {

    @Composable
    operator fun ColumnScope.invoke(
        hierarchy: ButtonHierarchy,
        colors: ButtonColorSet,
        size: ButtonSize,
        state: ButtonState
    ) {
        // Width is set by the size's textOnlyPreviewWidth.
        Button(
            modifier = Modifier.width(size.textOnlyPreviewWidth),
            onClick = {},
            hierarchy = hierarchy,
            colorSet = colors,
            state = state,
            size = size
        ) {
            TwoLineContent(text = colors.labelText, subText = colors.subLabelText)
        }
    }
}
