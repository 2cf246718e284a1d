/*
 * Builds the trending-list section's render object from a home list, then emits it as lazy-list
 * items. nestedList turns selections and categories into selection render objects and derives the
 * header from the sub tab. TrendingListSection then adds one header item, followed by rows chosen
 * by the header's tab index. Row clicks pass the row's position and its symbol or category display
 * name to the caller's callbacks, while header tab and see-all clicks go to UserAction.
 */
package com.fenrolix.trade.presentation.component.trendingList

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.entities.TradeHomeListVO
import com.fenrolix.trade.entities.TradeHomePageVO
import com.fenrolix.trade.presentation.component.selection.selection
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItem
import com.fenrolix.trade.presentation.component.selection.CategorySelectionItem
import com.fenrolix.trade.presentation.home.explore.UserAction

fun TradeHomeListVO.nestedList(
    subTab: TradeHomePageVO.TrendingListSectionSubTab,
    selected: Boolean,
    productType: ProductType,
): TrendingListSectionRO {
    // Every selection is mapped before the cut, and only the first 20 are kept in their original
    // order; a shorter list is kept whole.
    val symbols = selections.map { it.selection() }.take(20)
    // Categories have no cap, unlike symbols.
    val categorySelections = categories.map { it.selection() }
    val header = subTab.ro(
        selected
    )
    // Visibility depends only on symbols, so a list with categories but no symbols is marked not
    // visible.
    return TrendingListSectionRO(
        // Tab 0 lists all symbols, any other tab lists categories
        selectionType = if (header.tabIndex == 0) SelectionType.All else SelectionType.Categories,
        header = header,
        symbols = symbols,
        categories = categorySelections,
        visible = symbols.isNotEmpty(),
        productType = productType
    )
}

/**
 * Adds items to the enclosing lazy list rather than drawing directly, and does not check the
 * visible flag itself.
 */
fun LazyListScope.TrendingListSection(
    trendingListSectionRO: TrendingListSectionRO,
    onClickSymbol: (Int, String) -> Unit,
    onClickCategory: (Int, String) -> Unit,
    userAction: UserAction
) {
    item {
        TrendingListSectionHeader(
            ro = trendingListSectionRO,
            onTabClick = { userAction.onTrendingListPSwapTabClicked(it) },
            onSeeAllClick = { userAction.onSeeAllButtonClicked(it) },
        )
    }

    // Only indexes 0 and 1 add rows; any other tab index leaves just the header item.
    when (trendingListSectionRO.header.tabIndex) {
        0 -> {
            // The index passed to onClickSymbol is the row's position within the capped symbols
            // list, for example 0 through 19.
            itemsIndexed(trendingListSectionRO.symbols) { index, item ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    SymbolSelectionItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .singleClickable { onClickSymbol(index, item.symbol) },
                        ro = item,
                        aid = ""
                    )
                    PrexDivider(
                        color = PrexTheme.color.neutral7,
                    )
                }
            }
        }

        1 -> {
            itemsIndexed(trendingListSectionRO.categories) { index, item ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    CategorySelectionItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .singleClickable { onClickCategory(index, item.category.displayName) },
                        ro = item,
                        aid = ""
                    )
                    PrexDivider(
                        color = PrexTheme.color.neutral7,
                    )
                }
            }
        }
    }
}
