/*
 * Builds and draws the top-movers strip of a category detail page. topMoversRO turns the page's
 * topMovers into symbol cards and sets the placeholder flag. TopMovers then shows a title and a
 * row of those cards, which shimmer while the flag is set. Each card reports a click with its
 * position and symbol.
 */
package com.fenrolix.trade.presentation.categoryDetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.entities.CategoryDetailPageVO
import com.fenrolix.trade.presentation.component.symbolCard.card
import com.fenrolix.trade.presentation.component.symbolCard.SymbolCard

/**
 * showPlaceholder comes from symbolList, not topMovers, so an empty topMovers with a non-empty
 * symbolList gives an empty row with no placeholder.
 */
fun CategoryDetailPageVO.topMoversRO(): TopMoversRO {
    return TopMoversRO(
        items = topMovers.map { it.card() },
        showPlaceholder = this.symbolList.isEmpty()
    )
}

@Composable
fun TopMovers(
    modifier: Modifier = Modifier,
    ro: TopMoversRO,
    onClickItem: (Int, String) -> Unit
) {
    Column(modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(
            text = "Top 3 movers (24h)",
            modifier = Modifier
                .prexPlaceholder(ro.showPlaceholder),
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.titleStrongXS
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .prexPlaceholder(ro.showPlaceholder),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            ro.items.forEachIndexed { index, item ->
                val onClick = remember(onClickItem, index, item) {
                    { onClickItem(index, item.symbol) }
                }

                SymbolCard(
                    modifier = Modifier.weight(1f).singleClickable(onClick),
                    parentAID = "top_three_movers",
                    data = item
                )
            }
        }
    }
}
