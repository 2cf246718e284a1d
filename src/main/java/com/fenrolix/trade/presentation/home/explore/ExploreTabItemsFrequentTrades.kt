/*
 * Renders the frequent-trades carousel entry of the explore tab list, with a 32 dp gap below it.
 * The carousel data comes from the render object, and item clicks and see-all clicks are routed to
 * the user-action handler.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.trade.SelectionType

/**
 * item for frequent trades carousel
 */
internal class ExploreTabItemsFrequentTrades(
    private val ro: ExploreTabRO,
    private val userAction: UserAction,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val symbolCarouselRO = ro.frequentTrades
        // These lambdas are built again on each composition and are not wrapped in remember. A
        // clicked item is identified only by its position, and the see-all selection type is
        // passed through unchanged.
        val onItemClicked =  { position: Int -> userAction.onFrequentTradeItemClicked(position) }
        val onSeeAllButtonClicked = { type: SelectionType -> userAction.onSeeAllButtonClicked(type)}
        
        // Unlike the high-volume entry, this carousel gets no info-icon handler.
        SymbolCarousel(
            tag = "carousel_no4",
            carousel = symbolCarouselRO,
            onItemClicked = onItemClicked,
            onSeeAllButtonClicked = onSeeAllButtonClicked
            
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}
