/*
 * Holds a tab row's background, indicator, text and divider settings as an immutable data class,
 * so copies with single fields changed come from the generated copy method.
 */
package com.fenrolix.core.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The constructor is internal, so instances come from prexTabRowStyle.
 */
data class PrexTabRowStyle internal constructor(
    val backgroundColor: Color,
    val indicatorColor: Color,
    val indicatorHeight: Dp,
    val selectedTextColor: Color,
    val unSelectedTextColor: Color,
    val textStyle: TextStyle,
    val dividerColor: Color,
    val dividerThickness: Dp
) {
    /**
     * Returns selectedTextColor when selected is true and unSelectedTextColor otherwise.
     */
    @Composable
    fun tabTextColor(selected: Boolean) = if (selected) selectedTextColor else unSelectedTextColor
}
