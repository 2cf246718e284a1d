/*
 * Splits sorted symbol categories into pages of three and draws each page as a ranked list: a
 * header row, a divider, then one row per category with a numbered circle beside it.
 * carouselItemRO builds the pages and records each page's starting offset so that numbering
 * continues from page to page. CategoryCarouselItem draws one page. CategoryItemContent passes the
 * carousel's LocalTradeCarouselAID value on as LocalCategoryAID before drawing each CategoryItem.
 */
package com.fenrolix.trade.presentation.component.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.component.categoryItem.CategoryItem
import com.fenrolix.trade.presentation.component.categoryItem.CategoryRO
import com.fenrolix.trade.presentation.component.categoryItem.LocalCategoryAID
import com.fenrolix.trade.presentation.component.categoryItem.ro

import com.fenrolix.android.entities.symbol.SortedSymbolsCategoryVO

/**
 * Only the last page can hold fewer than three categories. For example, seven categories become
 * pages of 3, 3 and 1 with startIndex 0, 3 and 6. An empty list gives no pages.
 */
fun List<SortedSymbolsCategoryVO>.carouselItemRO(): List<CategoryCarouselItemRO> {
    return this
        .chunked(3)
        .mapIndexed { i, chunk ->
            CategoryCarouselItemRO(
                startIndex = i * 3,
                categories = chunk.map(SortedSymbolsCategoryVO::ro),
            )
        }
}

@Composable
fun CategoryCarouselItem(
    modifier: Modifier = Modifier,
    ro: CategoryCarouselItemRO,
    onCategoryItemClick: (index: Int, selected: CategoryRO) -> Unit,
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = "Name",
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS,
            )
            // The weighted spacer takes up the free width, so the second label sits at the end of
            // the row.
            Spacer(modifier = Modifier.weight(1F))
            PrexText(
                text = "Market Cap / % Change",
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS,
            )
        }
        PrexDivider()
        Spacer(modifier = Modifier.height(12.dp))

        // The index here counts from zero within this page only. The third row of the second page
        // shows circle 6, but the click callback receives index 2.
        ro.categories.forEachIndexed { index, category ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The added 1 makes the displayed rank start at one. With startIndex 3 and index
                // 0, the circle shows 4.
                CategoryCarouselIndexCircle(index = ro.startIndex + index + 1)

                Spacer(modifier = Modifier.width(12.dp))

                CategoryItemContent(
                    modifier = Modifier.singleClickable {
                        onCategoryItemClick(index, category)
                    },
                    ro = category
                )
            }
        }
    }
}

@Composable
private fun CategoryCarouselIndexCircle(
    index: Int,
) {
    // The circle is a fixed 32dp, so a rank of several digits has to fit inside that size.
    Box(
        modifier = Modifier
            .background(PrexTheme.color.neutral7, CircleShape)
            .size(32.dp),
        contentAlignment = Alignment.Center,
    ) {
        PrexText(
            text = index.toString(),
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.titleStrongXS,
        )
    }
}

@Composable
private fun CategoryItemContent(
    modifier: Modifier,
    ro: CategoryRO,
) {
    // The carousel's value is provided again under LocalCategoryAID, because CategoryItem reads
    // that key rather than the carousel's own key.
    val aid = LocalTradeCarouselAID.current
    CompositionLocalProvider(LocalCategoryAID provides aid) {
        CategoryItem(
            modifier = modifier,
            ro = ro,
        )
    }
}
