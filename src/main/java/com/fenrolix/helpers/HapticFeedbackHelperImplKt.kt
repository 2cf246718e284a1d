/*
 * Exposes the haptic helper to Compose as a composition local.
 */
@file:JvmName("HapticFeedbackHelperImplKt")

package com.fenrolix.helpers

import androidx.compose.runtime.compositionLocalOf
import com.fenrolix.core.helpers.hapticfeedback.HapticFeedbackHelper

/**
 * Reading it with no provider above throws at once.
 */
val LocalHapticFeedbackHelper = compositionLocalOf<HapticFeedbackHelper> {
  throw IllegalStateException(
    "No HapticFeedbackHelper provided",
  )
}
