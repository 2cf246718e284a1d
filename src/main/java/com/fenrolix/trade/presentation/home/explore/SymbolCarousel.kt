/*
 * Turns a list of symbol entries into a carousel render object and draws it with Compose as a
 * header above a horizontal row of symbol cards. The `carousel` extension builds the header once
 * and maps every entry into an item render object, keeping list order. `SymbolCarousel` then lays
 * out each item as a 148 dp column: optional promotion banners sit on top of the card, and `shape`
 * picks the card's corners so that it joins any banner above it. Taps on a card report only the
 * item's position in the list.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.android.entities.trade.PriceChangeTimeFrame
import com.fenrolix.android.entities.trade.SelectionType
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.shadow
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.entities.SymbolListItemVO
import com.fenrolix.trade.presentation.component.carousel.TradeSymbolCarousel
import com.fenrolix.trade.presentation.component.carousel.TradeCarouselHeader
import com.fenrolix.trade.presentation.component.carousel.headerRO
import com.fenrolix.trade.presentation.component.carousel.symbolItem.Content
import com.fenrolix.trade.presentation.component.carousel.symbolItem.Header
import com.fenrolix.trade.presentation.component.carousel.symbolItem.SymbolCarouselItem
import com.fenrolix.trade.presentation.component.carousel.symbolItem.SymbolCarouselItemRO
import com.fenrolix.trade.presentation.component.carousel.symbolItem.carouselItemRO

/**
 * The header is built once from the selection type, loss protection data and time frame. Each
 * entry is mapped with the same selection type and time frame. An empty list still produces a
 * header, with an empty item list.
 */
internal fun List<SymbolListItemVO>.carousel(
    selectionType: SelectionType,
    lossProtectionVO: LossProtectionVO,
    priceChangeTimeFrame: PriceChangeTimeFrame = PriceChangeTimeFrame.None,
) : ExploreTabSymbolCarouselRO {
    return ExploreTabSymbolCarouselRO(
        selectionType = selectionType,
        headerRO = selectionType.headerRO(lossProtectionVO, priceChangeTimeFrame),
        items = this.map { vo -> vo.carouselItemRO(selectionType, priceChangeTimeFrame) }
    )
}

@Composable
internal fun SymbolCarousel(
    tag: String,
    carousel: ExploreTabSymbolCarouselRO,
    onItemClicked: (Int) -> Unit,
    onInfoIconClicked: () -> Unit = {},
    onSeeAllButtonClicked: (SelectionType) -> Unit = {}
) {
    // The remembered list state keeps the horizontal scroll position across recompositions of this
    // carousel.
    val listState = rememberLazyListState()
    TradeSymbolCarousel(
        carouselAid = tag,
        state = listState,
        header = {
            TradeCarouselHeader(
                modifier = Modifier.fillMaxWidth(),
                ro = carousel.headerRO,
                onInfoClick = onInfoIconClicked,
                onSeeAllClick = onSeeAllButtonClicked
            )
        },
        items = carousel.items,
        content = { index, item ->
            Column(
                modifier = Modifier
                    .width(148.dp)
                    .prexPlaceholder(visible = item.showPlaceholder),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both banners can be shown for one item. When they are, the competition banner
                // sits above the airdrop banner, and both sit above the card.
                if (item.hasCompetition) CompetitionHighlight()

                if (item.hasFlashPositionAirdropEvent) FlashPositionAirdropEventHighlight()

                // The callback gets the index into `carousel.items`, not the item itself, so the
                // caller must resolve it against the same list it passed in. The clip shape comes
                // from `shape(item)`, so the card's corners match whatever banners are above it.
                Item(
                    modifier = Modifier
                        .fillMaxWidth()
                        .singleClickable { onItemClicked(index) }
                        .clip(shape(item)),
                    selectionType = carousel.selectionType,
                    ro = item
                )
            }
        }
    )
}

@Composable
private fun CompetitionHighlight() {
    // Only the top corners are rounded, so the banner and the card below it, which is then rounded
    // only at the bottom, read as one block.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(Color(0xFF0A84FF), 0.dp, (-2).dp, 8.dp)
            .background(
                PrexTheme.color.neutral6,
                RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
            .padding(vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        PrexText(
            text = "Competition available",
            color = PrexTheme.color.primaryBlue,
            style = PrexTheme.typeScale.textRegularXS.copy(textAlign = TextAlign.Center),
        )
    }
}

@Composable
private fun FlashPositionAirdropEventHighlight(){
    // The gradient fills the banner's width. Its top corners are rounded like the competition
    // banner's.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.horizontalGradient(PrexTheme.fdsColor.promotionGradient),
                shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
            .padding(vertical = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The text centers itself through its own `align` modifier, which overrides the box's
        // `TopStart` alignment.
        PrexText(
            modifier = Modifier.align(Alignment.Center),
            text = "⚡24 hr event⚡",
            color = PrexTheme.fdsColor.contentDefaultLevel5,
            style = PrexTheme.typeScale.textStrongXS
        )
    }
}

@Composable
private fun Item(
    modifier: Modifier = Modifier,
    selectionType: SelectionType,
    ro: SymbolCarouselItemRO
) {
    // `Header` and `Content` receive the same selection type, so both parts of the card render
    // consistently for that carousel. An 8 dp gap separates them.
    SymbolCarouselItem(
        modifier = modifier
    ) {
        Header(
            modifier = Modifier.fillMaxWidth(),
            selectionType = selectionType,
            carouselSymbolInfoRO = ro.symbolInfoRO,
        )
        Spacer(Modifier.height(8.dp))
        Content(
            modifier = Modifier.fillMaxWidth(),
            selectionType = selectionType,
            viewParam = ro
        )
    }
}

// Items with a highlight banner on top keep rounded corners only at the bottom.
@Composable
private fun shape(ro: SymbolCarouselItemRO): Shape =
    remember(key1 = ro.hasCompetition, key2 = ro.hasFlashPositionAirdropEvent) {
        // For example, an item with `hasCompetition = true` gets 8 dp rounding on the bottom
        // corners and square top corners, so it sits flush under the banner. An item with neither
        // flag is rounded 8 dp on all four corners.
        if (ro.hasCompetition || ro.hasFlashPositionAirdropEvent) {
            RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
        } else RoundedCornerShape(8.dp)
    }
