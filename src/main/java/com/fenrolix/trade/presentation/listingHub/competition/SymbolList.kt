/*
 * Maps a listing hub page to the competition symbol list model and draws it as a column: a header
 * row, then one clickable row per item. Each row's click reports that row's index and symbol to
 * the caller.
 */
package com.fenrolix.trade.presentation.listingHub.competition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.entities.ListingHubPageVO
import com.fenrolix.trade.presentation.component.selection.SymbolSelectionItem
import com.fenrolix.trade.presentation.component.selection.selection

/**
 * Each entry of symbolList becomes one row model through selection(), in the same order, so a
 * row's index equals its symbolList index. Visible takes its default, which is false when
 * symbolList is empty.
 */
internal fun ListingHubPageVO.competitionSymbolListRO(): CompetitionSymbolListRO {
    return CompetitionSymbolListRO(
        items = symbolList.map { it.selection() }
    )
}

@Composable
internal fun CompetitionSymbolList(
    modifier: Modifier = Modifier,
    ro: CompetitionSymbolListRO,
    onItemClick: (index: Int, symbol: String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header()

        // There is no empty check here, so with no items only the header is drawn.
        ro.items.forEachIndexed { index, item ->

            SymbolSelectionItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .singleClickable {
                        // The index is the row's position in ro.items, so the second row reports 1
                        // along with its own symbol.
                        onItemClick(
                            index,
                            item.symbol
                        )
                    },
                aid = "carousel_no2",
                ro = item
            )
        }
    }
}

@Composable
private fun Header() {
    // SpaceBetween pushes the two column labels to opposite edges, lining them up over the row
    // contents.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        PrexText(
            text = "Ticker",
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularM,
        )

        PrexText(
            text = "Price / % Change",
            color = PrexTheme.color.neutral3,
            style = PrexTheme.typeScale.textRegularM,
        )

    }

}
