/*
 * Composition local through which landing composables get their ProfitBoostLandingUserAction.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.landing

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this without a provider throws. Because it is static, replacing the provided value
 * recomposes the whole provided subtree.
 */
val LocalProfitBoostLandingUserAction: ProvidableCompositionLocal<ProfitBoostLandingUserAction> = staticCompositionLocalOf { error("No ProfitBoostLandingUserAction provided") }
