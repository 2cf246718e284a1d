/*
 * Emits, inside a row, a button with an empty click handler and the fixed label "Button", built
 * from the given hierarchy, color set, size and state, and adds a second two-line button for one
 * combination only.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

private object RowButtonPreview {

    @Composable
    operator fun RowScope.invoke(
        hierarchy: ButtonHierarchy,
        colors: ButtonColorSet,
        size: ButtonSize,
        state: ButtonState
    ) {
        Button(
            onClick = {},
            hierarchy = hierarchy,
            colorSet = colors,
            state = state,
            size = size
        ) {
            TextOnlyContent(text = "Button")
        }

        // Only Primary hierarchy with a Large size gets the extra two-line button; every other
        // pairing yields a single button.
        if (hierarchy == ButtonHierarchy.Primary && size is ButtonSize.Large) {
            Button(
                onClick = {},
                hierarchy = hierarchy,
                colorSet = colors,
                state = state,
                size = size
            ) {
                TwoLineContent(text = "Button", subText = "Sub Label")
            }
        }
    }
}
