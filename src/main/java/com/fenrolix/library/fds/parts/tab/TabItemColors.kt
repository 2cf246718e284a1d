/*
 * Declares the colors a tab item needs; only the title color depends on selection and interaction
 * state.
 */
package com.fenrolix.library.fds.parts.tab

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface TabItemColors {
    @Composable
    fun titleColor(selected: Boolean, state: TabItemState): Color
    @Composable
    fun indicatorColor(): Color
    @Composable
    fun dividerColor(): Color
}
