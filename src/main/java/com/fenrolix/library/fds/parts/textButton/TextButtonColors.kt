/*
 * Implementers must supply the text and underline colours per state. The icon colour defaults to
 * the text colour, and the border defaults to transparent.
 */
package com.fenrolix.library.fds.parts.textButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface TextButtonColors {
  @Composable
  fun textColor(state: TextButtonState): Color

  @Composable
  fun underlineColor(state: TextButtonState): Color

  @Composable
  fun iconColor(state: TextButtonState): Color = textColor(state)

  @Composable
  fun borderColor(state: TextButtonState): Color = Color.Transparent
}
