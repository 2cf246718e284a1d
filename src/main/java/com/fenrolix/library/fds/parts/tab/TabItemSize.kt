/*
 * Defines three fixed size presets for tab items, each giving height, horizontal content padding
 * and the thickness of the indicator and divider; the sealed interface limits sizes to these
 * objects.
 */
package com.fenrolix.library.fds.parts.tab

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface TabItemSize {
    /**
     * The presets differ only in height (48, 44 and 38 dp), while padding, indicator and divider
     * values are the same in all three.
     */
    val height: Dp
    val contentPadding: PaddingValues
    val indicatorHeight: Dp
    val dividerHeight: Dp
    data object Large : TabItemSize {
        override val height: Dp = 48.dp
        override val contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp)
        override val indicatorHeight: Dp = 2.dp
        /**
         * Half a dp, so on a screen with density 2 the divider is one pixel thick.
         */
        override val dividerHeight: Dp = 0.5.dp
        override fun toString(): String {
            return "Large"
        }
    }
    data object Medium: TabItemSize {
        override val height: Dp = 44.dp
        override val contentPadding: PaddingValues
                    = PaddingValues(horizontal = 16.dp)
        override val indicatorHeight: Dp = 2.dp
        override val dividerHeight: Dp = 0.5.dp
        override fun toString(): String {
            return "Medium"
        }
    }
    data object Small: TabItemSize {
        override val height: Dp = 38.dp
        override val contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp)
        override val indicatorHeight: Dp = 2.dp
        override val dividerHeight: Dp = 0.5.dp
        override fun toString(): String {
            return "Small"
        }
    }
}
