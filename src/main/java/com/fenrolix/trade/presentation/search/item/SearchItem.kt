/*
 * Turns search results into lazy-list rows: the two SearchPageVO extensions cut the perpetual or
 * spot results down to a SearchResultItemsRO, and the LazyListScope builders emit one clickable
 * row per entry, with a divider between rows. searchResultItemsV2 also puts a header item above
 * the rows that forwards "see all" clicks. searchResultItemsV1 takes a plain item list and emits
 * only the rows. Each row reports clicks through SearchUserAction with its list index and symbol,
 * and the Favorites tab adds a star toggle in front of the row's content.
 */
package com.fenrolix.trade.presentation.search.item

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.ProductType
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.trade.entities.SearchPageVO
import com.fenrolix.trade.entities.SearchProductTypeVO
import com.fenrolix.trade.presentation.component.selection.fluctuationTaid
import com.fenrolix.trade.presentation.component.selection.imageTaid
import com.fenrolix.trade.presentation.component.selection.LocalSelectionsAID
import com.fenrolix.trade.presentation.component.selection.priceTaid
import com.fenrolix.trade.presentation.component.selection.selection
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItemRO
import com.fenrolix.trade.presentation.component.selection.tickerTaid
import com.fenrolix.trade.presentation.search.SearchTabTypeRO
import com.fenrolix.trade.presentation.search.SearchUserAction

/**
 * Builds the perpetual section. Its visible flag depends on how many entries are actually shown,
 * not on the size of the full result list.
 */
fun SearchPageVO.perpResultItemsRO(): SearchResultItemsRO {
    // Under the All filter the section is a preview capped at six entries, while any other filter
    // shows every result. For example, 10 perp results give 6 rows under All and 10 rows
    // otherwise.
    val displayItems = when (selectProductType) {
        SearchProductTypeVO.All -> perpSearchResult.take(6)
        else -> perpSearchResult
    }

    // With zero shown entries, visible is false and items is empty. The header is still built by
    // pSwapSearchHeaderRO.
    return SearchResultItemsRO(
        headerRO = pSwapSearchHeaderRO(),
        items = displayItems.map { item ->
            item.selection()
        },
        visible = displayItems.isNotEmpty(),
    )
}

/**
 * Same rule as the perpetual section: at most six spot entries under All, all of them under any
 * other filter, and visible only when at least one entry is shown.
 */
fun SearchPageVO.spotResultItemsRO(): SearchResultItemsRO {

    val displayItems = when (selectProductType) {
        SearchProductTypeVO.All -> spotSearchResult.take(6)
        else -> spotSearchResult
    }

    return SearchResultItemsRO(
        headerRO = spotSearchHeaderRO(),
        items = displayItems.map { item ->
            item.selection()
        },
        visible = displayItems.isNotEmpty(),
    )
}

/**
 * Emits a header item followed by one list item per result. The index that itemsIndexed passes to
 * each row is its position within this section only, and that index is what onClickSearchItem
 * receives.
 */
fun LazyListScope.searchResultItemsV2(
    selectedTabType: SearchTabTypeRO,
    results: SearchResultItemsRO,
    userAction: SearchUserAction,
) {
    // The header item is emitted without checking results.visible, so whether a section appears
    // depends on what the caller passes in.
    item {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The argument that the header hands to onClickSeeAll is forwarded unchanged to the
            // user action.
            SearchItemHeader(
                modifier = Modifier.fillMaxWidth(),
                ro = results.headerRO,
                onClickSeeAll = {
                    userAction.onClickSeeAll(it)
                },
            )
        }
    }
    // Each entry renders its row and then a divider if it is not the last entry. For example, 3
    // items get dividers after index 0 and 1 only, so no line trails the section.
    itemsIndexed(results.items) { index, item ->
        Item(index, selectedTabType, item, userAction)
        if (index != results.items.lastIndex) {
            PrexDivider(
                modifier = Modifier.fillMaxWidth(),
                color = PrexTheme.fdsColor.borderDefaultLevel1,
            )
        }
    }
}

/**
 * One search row. The whole padded column is the click target for opening the symbol, and the tab
 * type decides whether a favorite toggle appears.
 */
@Composable
private fun Item(
    index: Int,
    selectedTabType: SearchTabTypeRO,
    item: SymbolSelectionItemRO,
    userAction: SearchUserAction,
) {
    // The horizontal padding is applied before singleClickable, so the padded area is part of the
    // click target.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).singleClickable {
            userAction.onClickSearchItem(index, item.symbol)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the Favorites tab shows the star icon. Every other tab value falls through to the
        // plain row.
        when (selectedTabType) {
            SearchTabTypeRO.Favorites -> FavoriteSearchItem(
                modifier = Modifier.fillMaxWidth(),
                item = item,
                onClick = { userAction.onClickFavorite(item.symbol) },
            )

            else -> SearchItem(modifier = Modifier.fillMaxWidth(), item = item)
        }
    }
}

/**
 * Puts a 24dp star icon before the normal row content. The icon has its own singleClickable,
 * separate from the row-level click in Item.
 */
@Composable
private fun FavoriteSearchItem(
    modifier: Modifier = Modifier,
    item: SymbolSelectionItemRO,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexIcon(
            modifier = Modifier.size(24.dp).singleClickable(onClick = onClick),
            resId = favoriteIcon(item.favorite),
        )
        SearchItem(modifier = Modifier.fillMaxWidth(), item = item)
    }
}

/**
 * Lays out the icon, then the ticker with its badge, then the price with its change. The image,
 * ticker, price and change text are each tagged with displayShortName through the selection
 * modifiers.
 */
@Composable
private fun SearchItem(
    modifier: Modifier = Modifier,
    item: SymbolSelectionItemRO,
) {
    // The composition local is provided only for this row's subtree, so everything in it sees
    // "searched_product" as the LocalSelectionsAID value.
    CompositionLocalProvider(LocalSelectionsAID provides "searched_product") {
        Row(
            modifier = modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SymbolImage(
                modifier = Modifier.imageTaid(item.displayShortName).size(24.dp),
                model = item.icon,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // ticker
                PrexText(
                    modifier = Modifier.tickerTaid(item.displayShortName),
                    text = item.displayShortName,
                    style = PrexTheme.typeScale.textStrongL,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    maxLines = 2,
                )
                // badge
                PrexTextBadge(
                    text = badgeText(item),
                    textStyle = PrexTheme.typeScale.textRegularXS,
                    textColor = badgeTextColor(item),
                    backgroundColor = badgeBackgroundColor(item),
                    contentPadding = PaddingValues(
                        horizontal = 6.dp,
                        vertical = 2.dp,
                    ),
                    border = BorderStroke(1.dp, PrexTheme.fdsColor.borderDefaultLevel2),
                )
            }

            // The weighted spacer takes up all the leftover width, which pushes the price column
            // to the row's right edge.
            Spacer(modifier = Modifier.weight(1f))

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                PrexText(
                    modifier = Modifier.priceTaid(item.displayShortName),
                    text = item.price,
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
                Spacer(modifier = Modifier.height(2.dp))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The colour is read once and used both as the icon tint and as the
                    // change-text colour, so the two always match.
                    val color = item.priceChangeStatus.color()
                    // When icon() returns null no arrow is drawn. The following 2dp spacer is
                    // still placed, so the change text keeps the same offset.
                    item.priceChangeStatus.icon()?.also {
                        PrexIcon(
                            resId = it,
                            tint = color,
                            modifier = Modifier.size(16.dp),
                        )
                    }
                    Spacer(modifier = Modifier.width(2.dp))
                    PrexText(
                        modifier = Modifier.fluctuationTaid(item.displayShortName),
                        text = item.priceChange,
                        style = PrexTheme.typeScale.textRegularL,
                        color = color,
                    )
                }
            }
        }
    }
}

private fun headerVisible(
    selectedTabType: SearchTabTypeRO,
    results: SearchResultItemsRO,
): Boolean {
    return when (selectedTabType) {
        SearchTabTypeRO.Spot,
        SearchTabTypeRO.Perpetual,
        SearchTabTypeRO.PositionsOpened,
            -> false

        else -> results.headerRO.itemCount > 0
    }
}

/**
 * Picks the filled or outlined star drawable from the favorite flag.
 */
@Composable
private fun favoriteIcon(favorite: Boolean): Int {
    return if (favorite) {
        R.drawable.ic_favorite_on
    } else {
        R.drawable.ic_favorite_off
    }
}

/**
 * Gives the badge label for the product type, or an empty string for types other than perpetual
 * swap and spot.
 */
@Composable
private fun badgeText(
    item: SymbolSelectionItemRO,
): String {
    // The label is remembered against productType, so it is only recomputed when a recycled row
    // shows a different product type.
    return remember(key1 = item.productType) {
        when (item.productType) {
            ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> "Perp"
            ProductType.PRODUCT_TYPE_SPOT -> "Spot"
            else -> ""
        }
    }
}

/**
 * Perpetual and spot badges use different content colours. Any other product type gets transparent
 * text, matching its empty label.
 */
@Composable
private fun badgeTextColor(
    item: SymbolSelectionItemRO,
): Color {
    return when (item.productType) {
        ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> PrexTheme.fdsColor.contentDefaultLevel3
        ProductType.PRODUCT_TYPE_SPOT -> PrexTheme.fdsColor.contentDefaultLevel4
        else -> Color.Transparent
    }
}

/**
 * Only spot badges get a filled background. Perpetual and other types keep a transparent fill and
 * show just the 1dp border.
 */
@Composable
private fun badgeBackgroundColor(
    item: SymbolSelectionItemRO,
): Color {
    return when (item.productType) {
        ProductType.PRODUCT_TYPE_SPOT -> PrexTheme.fdsColor.borderDefaultLevel2
        else -> Color.Transparent
    }
}

/**
 * Renders a ready-made item list with no header, using the same row and divider rules as
 * searchResultItemsV2. The indexes run from zero across the whole list that is passed in.
 */
fun LazyListScope.searchResultItemsV1(
    selectedTabType: SearchTabTypeRO,
    items: List<SymbolSelectionItemRO>,
    userAction: SearchUserAction,
) {
    itemsIndexed(items) { index, item ->
        Item(index, selectedTabType, item, userAction)
        if (index != items.lastIndex) {
            PrexDivider(
                modifier = Modifier.fillMaxWidth(),
                color = PrexTheme.fdsColor.borderDefaultLevel1,
            )
        }
    }
}
