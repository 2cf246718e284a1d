/*
 * Supplies the background, outline and text and icon colors for each badge type. Members are
 * composable, so implementations may read composition locals.
 */
package com.fenrolix.library.fds.parts.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface BadgeColors {

  @Composable
  fun containerColor(type: BadgeType): Color

  @Composable
  fun borderColor(type: BadgeType): Color

  @Composable
  fun contentsColor(type: BadgeType): Color
}
