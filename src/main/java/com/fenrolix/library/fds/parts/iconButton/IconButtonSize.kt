package com.fenrolix.library.fds.parts.iconButton

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * This is sealed interface for IconButton's size
 * @property size physical size of Icon
 * */
sealed interface IconButtonSize {
    /**
     * Sealed, so a `when` over sizes covers Large (48dp), Medium (32dp) and Small (24dp) without
     * an else.
     */
    val size: Dp

    data object Large: IconButtonSize {
        override val size: Dp get() = 48.dp
    }

    data object Medium: IconButtonSize {
        override val size: Dp get() = 32.dp
    }

    data object Small: IconButtonSize {
        override val size: Dp get() = 24.dp
    }
}
