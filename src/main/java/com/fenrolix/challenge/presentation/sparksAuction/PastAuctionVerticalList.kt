/*
 * Shows a "Past auctions" title above a vertical stack of past-auction cards, one card for each
 * list entry and in list order. Each card fills the width and passes its click straight to
 * pushRoute. Cards are 8dp apart, with no gap after the last one.
 */
package com.fenrolix.challenge.presentation.sparksAuction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PastAuctionVerticalList(
    modifier: Modifier = Modifier,
    list: List<PastAuctionCardRO>,
    pushRoute: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(
            text = "Past auctions",
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongM
        )

        Spacer(Modifier.height(8.dp))

        list.forEachIndexed { index, pastAuctionCardRo ->
            PastAuctionCard(
                modifier = Modifier
                    .fillMaxWidth(),
                ro = pastAuctionCardRo,
                onClick = pushRoute
            )

            // A spacer goes only between cards: with three items, spacers follow indices 0 and 1.
            // An empty list shows just the title and the spacer below it.
            if (index < list.size - 1) {
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

@Composable
private fun PreviewPastAuctionVerticalList() {
    val list = buildList {
        // Three identical sample cards let the preview show the spacing between cards.
        repeat(3) {
            add(
                PastAuctionCardRO.previewRO()
            )
        }
    }

    PastAuctionVerticalList(list = list, pushRoute = {})
}
