/*
 * Emits one button with an empty click handler in a column, built from the given hierarchy, color
 * set, size and state, and showing only the color set's textOnly label.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private object TextOnlyButtonPreview1 {

    @Composable
    operator fun ColumnScope.invoke(
        hierarchy: ButtonHierarchy,
        colors: ButtonColorSet,
        size: ButtonSize,
        state: ButtonState
    ) {
        // Width is taken from the size's textOnlyPreviewWidth.
        Button(
            modifier = Modifier.width(size.textOnlyPreviewWidth),
            onClick = {},
            hierarchy = hierarchy,
            colorSet = colors,
            state = state,
            size = size
        ) {
            TextOnlyContent(text = colors.textOnly)
        }
    }
}
