/*
 * Builds a single button with an empty click handler from the supplied hierarchy, color set, size
 * and state, placed in a column and labelled with the color set's textOnly text.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private object TextOnlyButtonPreview2 {

    @Composable
    operator fun ColumnScope.invoke(
        hierarchy: ButtonHierarchy,
        colors: ButtonColorSet,
        size: ButtonSize,
        state: ButtonState
    ) {
        // The size supplies the width through textOnlyPreviewWidth.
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
