/*
 * Supplies fixed dimensions for three button sizes. Each variant pins height by giving min and max
 * height the same value, leaves width unbounded above, and raises the minimum width when an icon
 * is present. All three variants share 12.dp horizontal padding.
 */
package com.fenrolix.library.fds.parts.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface ButtonSize {
    val minWidth: Dp
    val minHeight: Dp
    val maxWidth: Dp
    val maxHeight: Dp
    val paddingValues: PaddingValues

    data class Small(val hasIcon: Boolean): ButtonSize {
        /**
         * With an icon the minimum is 60.dp, without one it is 48.dp. Medium and Large use 68.dp
         * and 64.dp.
         */
        override val minWidth: Dp = if (hasIcon) 60.dp else 48.dp
        override val minHeight: Dp = 32.dp
        /**
         * Dp.Unspecified sets no upper bound on width.
         */
        override val maxWidth: Dp = Dp.Unspecified
        override val maxHeight: Dp = 32.dp
        override val paddingValues: PaddingValues = PaddingValues(horizontal = 12.dp)
    }

    data class Medium(val hasIcon: Boolean): ButtonSize {
        override val minWidth: Dp = if (hasIcon) 68.dp else 64.dp
        override val minHeight: Dp = 40.dp
        override val maxWidth: Dp = Dp.Unspecified
        override val maxHeight: Dp = 40.dp
        override val paddingValues: PaddingValues = PaddingValues(horizontal = 12.dp)
    }

    data class Large(val hasIcon: Boolean): ButtonSize {
        override val minWidth: Dp = if (hasIcon) 68.dp else 64.dp
        override val minHeight: Dp = 48.dp
        override val maxWidth: Dp = Dp.Unspecified
        override val maxHeight: Dp = 48.dp
        override val paddingValues: PaddingValues = PaddingValues(horizontal = 12.dp)
    }
}
