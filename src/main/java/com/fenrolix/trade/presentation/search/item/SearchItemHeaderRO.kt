/*
 * Builds and draws the header shown above one group of search results: the product type's title,
 * the result count and an optional "See all" button. The two SearchPageVO extensions turn the
 * perpetual or spot results into a SearchItemHeaderRO. SearchItemHeader renders that model and
 * hands the title and count to the private Title composable. The button appears only when the All
 * filter is selected and that group has results. Clicking it passes the header's product type back
 * to the caller.
 */
package com.fenrolix.trade.presentation.search.item

import com.fenrolix.android.entities.ProductType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.ProductType.PRODUCT_TYPE_INDEX
import com.fenrolix.android.entities.ProductType.PRODUCT_TYPE_INVALID
import com.fenrolix.android.entities.ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
import com.fenrolix.android.entities.ProductType.PRODUCT_TYPE_SPOT
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import com.fenrolix.trade.entities.SearchPageVO
import com.fenrolix.trade.entities.SearchProductTypeVO

data class SearchItemHeaderRO(
    val productType: ProductType,
    val itemCount: Int,
    val seeAllButtonVisible: Boolean
) {
    companion object {
        /**
         * Uses the invalid type, zero items and no button. Its title maps to an empty string, so
         * Title shows only "(0)".
         */
        val empty = SearchItemHeaderRO(
            productType = ProductType.PRODUCT_TYPE_INVALID,
            itemCount = 0,
            seeAllButtonVisible = false
        )
    }
}

fun SearchPageVO.pSwapSearchHeaderRO(): SearchItemHeaderRO {
    return SearchItemHeaderRO(
        productType = PRODUCT_TYPE_PERPETUAL_SWAP,
        itemCount = perpSearchResult.size,
        seeAllButtonVisible = when (selectProductType) {
            // With All selected and 3 perpetual results, itemCount is 3 and the button shows. Any
            // other filter hides it, even when there are results.
            SearchProductTypeVO.All -> perpSearchResult.size > 0
            else -> false
        },
    )
}

fun SearchPageVO.spotSearchHeaderRO(): SearchItemHeaderRO {
    return SearchItemHeaderRO(
        productType = PRODUCT_TYPE_SPOT,
        itemCount = spotSearchResult.size,
        seeAllButtonVisible = when (selectProductType) {
            // Follows the same rule as the perpetual header, but counts spotSearchResult.
            SearchProductTypeVO.All -> spotSearchResult.size > 0
            else -> false
        },
    )
}

@Composable
fun SearchItemHeader(
    modifier: Modifier = Modifier,
    ro: SearchItemHeaderRO,
    onClickSeeAll: (ProductType) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Title(modifier = Modifier.wrapContentWidth(), ro = ro)
        if (ro.seeAllButtonVisible) {
            // The click reports ro.productType, so the caller knows which group's full list to
            // open.
            TextButton(
                size = TextButtonSize.Medium,
                hierarchy = TextButtonHierarchy.Tertiary,
                onClick = { onClickSeeAll.invoke(ro.productType) },
                content = { Text(text = "See all") }
            )
        }
    }
}

@Composable
private fun Title(
    modifier: Modifier = Modifier,
    ro: SearchItemHeaderRO,
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
            text = title(productType = ro.productType),
            style = PrexTheme.typeScale.titleStrongXS,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
        // The count is wrapped in parentheses, so an itemCount of 12 shows as "(12)".
        PrexText(
            text = "(${ro.itemCount})",
            style = PrexTheme.typeScale.textRegularL,
            color = PrexTheme.fdsColor.contentDefaultLevel2
        )
    }
}

@Composable
private fun title(productType: ProductType): String {
    // This when has no else branch, so it must cover every ProductType value. Adding a new value
    // will not compile until it gets a title here.
    return when (productType) {
        PRODUCT_TYPE_PERPETUAL_SWAP -> "Perpetual"
        PRODUCT_TYPE_SPOT -> "Spot"
        PRODUCT_TYPE_INDEX -> "Index"
        PRODUCT_TYPE_INVALID -> ""
    }
}
