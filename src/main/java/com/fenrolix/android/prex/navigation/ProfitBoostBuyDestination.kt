/*
 * Shows the profit boost buy page for its navigation route; the page gets no parameters, and
 * neither the animation scope nor the back stack entry is used.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.profitBoost.buy.ProfitBoostBuyPage

internal object ProfitBoostBuyDestination {
    @Composable
    operator fun invoke(
        srScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        ProfitBoostBuyPage()
    }
}
