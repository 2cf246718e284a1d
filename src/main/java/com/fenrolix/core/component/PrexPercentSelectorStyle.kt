/*
 * Holds background and text colors; textColor(true) returns selectedTextColor, and
 * textColor(false) returns the plain textColor.
 */
package com.fenrolix.core.component

import androidx.compose.ui.graphics.Color

data class PrexPercentSelectorStyle(
  val backgroundColor: Color,
  val textColor: Color,
  val selectedTextColor: Color,
) {
  fun textColor(selected: Boolean): Color {
    return if (selected) {
      selectedTextColor
    } else {
      textColor
    }
  }
}
