/*
 * Compose local that gives composables their PermissionHelper; reading it with no provider above
 * throws IllegalStateException through error.
 */
package com.fenrolix.helpers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.fenrolix.core.helpers.PermissionHelper

val LocalPermissionHelper: ProvidableCompositionLocal<PermissionHelper> = compositionLocalOf<PermissionHelper> {
    error("No PermissionHelper provided")
}
