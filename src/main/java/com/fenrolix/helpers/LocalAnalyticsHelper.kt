/*
 * Composition local for the AnalyticsHelper; reading it without a provider throws
 * IllegalStateException. JvmName sets the facade class name.
 */
@file:JvmName("AnalyticsHelperImplKt")

package com.fenrolix.helpers

import androidx.compose.runtime.compositionLocalOf
import com.fenrolix.core.helpers.AnalyticsHelper

val LocalAnalyticsHelper =
    compositionLocalOf<AnalyticsHelper> { throw IllegalStateException("No AnalyticsHelper provided") }
