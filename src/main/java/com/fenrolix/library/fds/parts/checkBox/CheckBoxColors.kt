/*
 * Defines the color set a checkbox draws with: each composable method picks a color from the
 * current type and list of states, and textColor also takes a base color as input.
 */
package com.fenrolix.library.fds.parts.checkBox

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface CheckBoxColors {
    @Composable
    fun iconColor(type: CheckBoxType, states: List<CheckBoxState>): Color

    @Composable
    fun backgroundColor(type: CheckBoxType, states: List<CheckBoxState>): Color

    @Composable
    fun borderColor(type: CheckBoxType, states: List<CheckBoxState>): Color

    @Composable
    fun textColor(type: CheckBoxType, states: List<CheckBoxState>, baseColor: Color): Color

    @Composable
    fun errorColor(type: CheckBoxType, states: List<CheckBoxState>): Color
}
