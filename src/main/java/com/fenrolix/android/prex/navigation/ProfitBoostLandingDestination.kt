/*
 * Navigation destination that draws ProfitBoostLandingPage, and neither route arguments nor the
 * animated content scope are passed through to it.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.profitBoost.landing.ProfitBoostLandingPage

object ProfitBoostLandingDestination {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        ProfitBoostLandingPage()
    }
}
