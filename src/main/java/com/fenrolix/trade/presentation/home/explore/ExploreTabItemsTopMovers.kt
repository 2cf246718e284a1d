/*
 * Draws the top-movers carousel of an explore tab from ExploreTabRO, sending item and see-all
 * clicks to UserAction, with a spacer after it.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ExploreTabItemsTopMovers(
    private val ro: ExploreTabRO,
    private val userAction: UserAction,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with (ro) {
            // Both handlers are remembered with userAction as the key, so SymbolCarousel receives
            // the same function references across recompositions until userAction changes.
            SymbolCarousel(
                tag = "carousel_no3",
                carousel = topMovers,
                onItemClicked = remember (userAction) { userAction::onTopMoverItemClicked },
                onSeeAllButtonClicked = remember (userAction) { userAction::onSeeAllButtonClicked },
            )
        }
        // Adds 32dp of space below the carousel.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
