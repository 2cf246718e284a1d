/*
 * Provides the PerformanceProfileHelper to composables through a CompositionLocal. The JvmName
 * fixes the generated class name.
 */
@file:JvmName("PerformanceProfileHelperImplKt")

package com.fenrolix.helpers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.fenrolix.core.helpers.PerformanceProfileHelper

// CompositionLocal providing the PerformanceProfileHelper
val LocalPerformanceProfileHelper: ProvidableCompositionLocal<PerformanceProfileHelper> = compositionLocalOf<PerformanceProfileHelper> {
    // Reading it with no provider above throws IllegalStateException.
    error("No PerformanceProfileHelper provided")
}
