/*
 * Fixes the three heights a text button can take, from 24dp for Large down to 18dp for Small.
 */
package com.fenrolix.library.fds.parts.textButton

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface TextButtonSize {
    val height: Dp

    data object Large: TextButtonSize {
        override val height = 24.dp
    }
    data object Medium: TextButtonSize {
        override val height = 22.dp
    }
    data object Small: TextButtonSize {
        override val height = 18.dp
    }
}
