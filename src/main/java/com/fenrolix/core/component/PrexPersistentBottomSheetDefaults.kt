package com.fenrolix.core.component

import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.unit.dp

/**
 * PrexPersistentBottomSheet uses [PrexPersistentBottomSheetDefaults] as default values
 */
object PrexPersistentBottomSheetDefaults {
  /**
   * Default spring. positionalThreshold ignores totalDistance and is a fixed 24dp;
   * velocityThreshold is a fixed 125dp per second; both are in pixels.
   */
  val animationSpec: SpringSpec<Float> = SpringSpec()

  /**
   * A function that determines the threshold for positional changes, expressed in pixels (px).
   */
  val positionalThreshold: (totalDistance: Float) -> Float = { 24.dp.toPixel }

  /**
   * A function that determines the threshold for velocity-based changes, expressed in pixels per second (px/sec)
   */
  val velocityThreshold: () -> Float = { 125.dp.toPixel }
}
