/*
 * Turns icon button sizes and states into dimensions used to lay out and outline the button.
 */
package com.fenrolix.library.fds.parts.iconButton

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.iconButtonSize(size: IconButtonSize): Modifier {
    return this.size(size.size)
}

internal fun IconButtonSize.iconSize(): Dp {
    // Small, Medium and Large map to 16, 20 and 24 dp icons, independent of the button's own size.
    return when (this) {
        is IconButtonSize.Small -> 16f
        is IconButtonSize.Medium -> 20f
        is IconButtonSize.Large -> 24f
    }.dp
}

internal fun borderWidth(
    state: IconButtonState
): Dp {
    // Enabled, Hovered and Focused give 1 dp; Disabled gives 0 dp.
    return (if (state != IconButtonState.Disabled) 1f else 0f).dp
}
