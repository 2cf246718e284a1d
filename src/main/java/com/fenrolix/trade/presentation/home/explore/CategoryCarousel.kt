/*
 * Turns a list of sorted symbol categories into a carousel render object and draws it as a paged
 * carousel with a header. The carousel extension pairs a header built from the selection type with
 * items built from the list. CategoryCarousel then sizes a pager to those items and forwards the
 * header's info and see-all clicks to its callbacks.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.symbol.SortedSymbolsCategoryVO
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.core.component.thenIf
import com.fenrolix.trade.presentation.component.carousel.CategoryCarouselItem
import com.fenrolix.trade.presentation.component.carousel.TradeCarouselHeader
import com.fenrolix.trade.presentation.component.carousel.TradeCategoryCarousel
import com.fenrolix.trade.presentation.component.carousel.carouselItemRO
import com.fenrolix.trade.presentation.component.carousel.headerRO

/**
 * Builds the render object from this list. The header comes from the selection type plus the
 * loss-protection data, so the same list can show a different header for each selection type.
 */
fun List<SortedSymbolsCategoryVO>.carousel(
    selectionType: SelectionType,
    lossProtectionVO: LossProtectionVO,
): ExploreTabCategoryCarouselRO = ExploreTabCategoryCarouselRO(
    selectionType = selectionType,
    headerRO = selectionType.headerRO(
        lossProtectionVO = lossProtectionVO
    ),
    items = this.carouselItemRO(),
)

@Composable
fun CategoryCarousel(
    title: String,
    ro: ExploreTabCategoryCarouselRO,
    onItemClicked: (Int, String) -> Unit,
    onInfoIconClicked: () -> Unit = {},
    onSeeAllButtonClicked: (SelectionType) -> Unit = {},
) {
    // The page count is a lambda, so the pager reads ro.items.size when it needs it; an empty item
    // list gives a pager with zero pages.
    val pagerState = rememberPagerState(initialPage = 0) {
        ro.items.size
    }
    TradeCategoryCarousel(
        carouselAid = title,
        header = {
            TradeCarouselHeader(
                modifier = Modifier.fillMaxWidth(),
                ro = ro.headerRO,
                onInfoClick = onInfoIconClicked,
                onSeeAllClick = onSeeAllButtonClicked,
            )
        },
        items = ro.items,
        state = pagerState,
        content = { index, itemRO ->
            CategoryCarouselItem(
                // Every page except the last one leaves a gap before the next page.
                modifier = Modifier
                    .fillMaxHeight()
                    .thenIf(index < ro.items.lastIndex) {
                        padding(end = 24.dp)
                    },
                ro = itemRO,
                onCategoryItemClick = { i, item ->
                    onItemClicked(i, item.displayName)
                }
            )
        }
    )
}
