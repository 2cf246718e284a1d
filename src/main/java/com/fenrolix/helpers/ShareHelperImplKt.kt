/*
 * Declares the static CompositionLocal that supplies a ShareHelper to composables; reading it with
 * no provider throws.
 */
package com.fenrolix.helpers

import androidx.compose.runtime.staticCompositionLocalOf
import com.fenrolix.core.helpers.ShareHelper

val LocalShareHelper = staticCompositionLocalOf<ShareHelper> {
    error("No ShareHelper provided")
}
