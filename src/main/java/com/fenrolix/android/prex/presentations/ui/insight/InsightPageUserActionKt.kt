/*
 * A static composition local that supplies InsightPageUserAction to composables; reading it with
 * no provider throws IllegalStateException.
 */
package com.fenrolix.android.prex.presentations.ui.insight

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalInsightPageUserAction: ProvidableCompositionLocal<InsightPageUserAction> = staticCompositionLocalOf {
    error("No InsightPageUserAction provided")
}
