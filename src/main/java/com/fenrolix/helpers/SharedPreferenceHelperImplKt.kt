/*
 * Declares the dynamic CompositionLocal that supplies a SharedPreferenceHelper to composables;
 * reading it with no provider throws, and a new provided value recomposes only the readers.
 */
package com.fenrolix.helpers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.fenrolix.core.helpers.SharedPreferenceHelper

val LocalSharedPreferenceHelper: ProvidableCompositionLocal<SharedPreferenceHelper> = compositionLocalOf {
    error("No SharedPreferenceHelper provided")
}
