/*
 * Exposes a UserActionCounter to composition; reading it without a provider throws
 * IllegalStateException.
 */
package com.fenrolix.core.component

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalUserActionCounter: ProvidableCompositionLocal<UserActionCounter> =
  compositionLocalOf<UserActionCounter> { error("No UserActionCounter provided") }
