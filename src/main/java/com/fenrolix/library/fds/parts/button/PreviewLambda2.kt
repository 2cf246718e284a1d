/*
 * Renders an icon-and-text preview button: the size picks its width, the color set supplies both
 * icon and label, and hierarchy and state pass straight into Button.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object PreviewLambda2 {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
        hierarchy: ButtonHierarchy,
        set: ButtonColorSet,
        size: ButtonSize,
        state: ButtonState
    ) {
        val modifier: Modifier = size.iconPreviewWidth.let { width ->
            Modifier.width(width = width)
        }
        // Wrapping the no-op click in remember keeps its identity stable whenever this preview
        // recomposes.
        val onClick: () -> Unit = remember {
            {

            }
        }
        // Content is built here as a ButtonScope lambda, so IconContent runs inside the button.
        val content: @Composable ButtonScope.() -> Unit = {
            IconContent(
                text = set.iconText,
                icon = set.icon
            )
        }
        Button(
            modifier = modifier,
            onClick = onClick,
            hierarchy = hierarchy,
            colorSet = set,
            state = state,
            size = size,
            content = content,
        )
    }
}
