/*
 * Draws one Button with the hierarchy, color set, size and state the caller chooses, and shows the
 * share icon and the "Button" label as its content.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fenrolix.library.fds.R

object RowIconContentButtonPreview {
    @Composable
    operator fun invoke(
        scope: RowScope,
        hierarchy: ButtonHierarchy,
        set: ButtonColorSet,
        size: ButtonSize,
        state: ButtonState
    ) {
        // The empty click handler is remembered so that Button receives the same lambda instance
        // on every recomposition.
        val onClick: () -> Unit = remember {
            {

            }
        }
        Button(
            onClick = onClick,
            hierarchy = hierarchy,
            colorSet = set,
            size = size,
            state = state,
            content = {
                IconContent(icon = R.drawable.share_icon, text = "Button")
            },
        )
    }
}
