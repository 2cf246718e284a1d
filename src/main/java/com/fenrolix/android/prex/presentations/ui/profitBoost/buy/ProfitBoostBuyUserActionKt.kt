/*
 * Compose local for the purchase screen's user actions; reading it without a provider throws.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.buy

import androidx.compose.runtime.staticCompositionLocalOf

val LocalProfitBoostBuyUserAction =
    staticCompositionLocalOf<ProfitBoostBuyUserAction> { error("No ProfitBoostUserAction provided") }
