/*
 * Sets the ring, inner dot and error icon dimensions for each radio button size. The sizes form a
 * closed set, so a when over them is exhaustive. Both variants read the same private companion
 * constants.
 */
package com.fenrolix.library.fds.parts.radioButton

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface RadioButtonSize {

    val boundaryCircleSize: Dp
    val innerCircleSize: Dp
    val errorIconSize: Dp

    companion object {
        private val BOUNDARY_CIRCLE_SIZE = 16.dp
        private val INNER_CIRCLE_SIZE = 8.dp
        private val ERROR_ICON_SIZE = 16.dp
    }

    /**
     * Gives a 16.dp ring, an 8.dp dot and a 16.dp error icon, the same values as Large.
     */
    data object Medium : RadioButtonSize {
        override val boundaryCircleSize: Dp
            get() = BOUNDARY_CIRCLE_SIZE
        override val innerCircleSize: Dp
            get() = INNER_CIRCLE_SIZE
        override val errorIconSize: Dp
            get() = ERROR_ICON_SIZE
    }

    data object Large : RadioButtonSize {
        override val boundaryCircleSize: Dp
            get() = BOUNDARY_CIRCLE_SIZE
        override val innerCircleSize: Dp
            get() = INNER_CIRCLE_SIZE
        override val errorIconSize: Dp
            get() = ERROR_ICON_SIZE
    }
}
