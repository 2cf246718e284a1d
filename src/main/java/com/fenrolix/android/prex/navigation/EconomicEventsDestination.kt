/*
 * Renders the economic events screen for its navigation route by calling EconomicEventsPage,
 * passing it nothing from the back-stack entry.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents.EconomicEventsPage

internal object EconomicEventsDestination {
    @Composable
    operator fun invoke(
        srScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        EconomicEventsPage()
    }
}
