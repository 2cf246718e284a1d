/*
 * Renders the volume variant of a symbol carousel card as two composables: a header row built from
 * a SymbolInfoRO, and a content block built from a SymbolCarouselItemRO. The header shows the
 * icon, short name and price. The content shows a fixed label above the volume value. Both are
 * extensions on SymbolCarouselItemScope, so they can only be called inside that scope. Each image
 * and text gets a Taid modifier keyed by the symbol's displayShortName.
 */
package com.fenrolix.trade.presentation.component.carousel.symbolItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.component.carousel.imageTaid
import com.fenrolix.trade.presentation.component.carousel.priceTaid
import com.fenrolix.trade.presentation.component.carousel.tickerTaid
import com.fenrolix.trade.presentation.component.carousel.volumeTaid

/**
 * Lays out a 32dp icon, then an 8dp gap, then a name-over-price column; the caller's modifier
 * applies only to the outer Row, and the children start from a fresh Modifier.
 */
@Composable
fun SymbolCarouselItemScope.VolumeHeader(
    modifier: Modifier = Modifier,
    ro: SymbolInfoRO,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Symbol icon
        SymbolImage(
            model = ro.icon,
            modifier = Modifier
                .imageTaid(ro.displayShortName)
                .size(32.dp),
        )

        // The gap keeps the text column 8dp clear of the icon, so the name starts 40dp from the
        // row's start.
        Spacer(modifier = Modifier.width(8.dp))

        // Symbol name and price, stacked vertically
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Symbol name
            PrexText(
                text = ro.displayShortName,
                modifier = Modifier
                    .tickerTaid(ro.displayShortName),
                color = PrexTheme.color.neutral1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = PrexTheme.typeScale.titleStrongXS,
            )

            // Current price
            PrexText(
                text = ro.price,
                modifier = Modifier
                    .priceTaid(ro.displayShortName),
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
    }
}

/**
 * Shows the volume under a label, with 4dp between them; the name is capped at one line with an
 * ellipsis, while the price and volume texts set no line limit.
 */
@Composable
fun SymbolCarouselItemScope.VolumeContent(
    modifier: Modifier = Modifier,
    ro: SymbolCarouselItemRO,
) {
    Column(
        modifier = Modifier,
    ) {
        // The label is a fixed string and is not read from ro, so it is the same for every symbol.
        PrexText(
            text = "Volume(USDT)",
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularS,
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The caller's modifier is applied to this value row, while the outer Column and the label
        // use a plain Modifier.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Trading volume
            PrexText(
                text = ro.volume,
                modifier = Modifier.volumeTaid(ro.displayShortName),
                color = PrexTheme.fdsColor.contentDefaultLevel5,
                style = PrexTheme.typeScale.titleStrongS,
            )
        }
    }
}
