/*
 * Renders the trading idea feed for its navigation route. It gives TradingIdeaFeedPage the set of
 * economic-event indexes to start expanded, read from the route arguments.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.tradingIdea.TradingIdeaFeedPage
import com.fenrolix.core.navigation.type.NavigationParamKey

internal object TradingIdeaFeedDestination {
    @Composable
    operator fun invoke(
        srScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // A null bundle or an absent key gives an empty set. Duplicates collapse, so [2, 0, 2]
        // becomes {2, 0}.
        TradingIdeaFeedPage(
            entry.arguments
                ?.getIntArray(NavigationParamKey.InitialEconomicEventsExpandIndexes.key)
                ?.toSet()
                .orEmpty()
        )
    }
}
