/*
 * Turns a symbol list item into a SymbolInfoRO and draws it as a carousel row. The row holds a
 * 32dp icon, an 8dp gap, then a column with the ticker above the price. The price is formatted
 * during mapping, so the composable only places ready-made strings. Each child gets a modifier
 * from imageTaid, tickerTaid or priceTaid keyed on displayShortName, which ties all three to the
 * same symbol.
 */
package com.fenrolix.trade.presentation.component.carousel.symbolItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import com.fenrolix.trade.entities.SymbolListItemVO
import com.fenrolix.trade.presentation.component.carousel.imageTaid
import com.fenrolix.trade.presentation.component.carousel.priceTaid
import com.fenrolix.trade.presentation.component.carousel.tickerTaid

fun SymbolListItemVO.carouselSymbolInfoRO(): SymbolInfoRO {
    return SymbolInfoRO(
        displayShortName = displayShortName,
        icon = icon,
        price = if(isDummy.not()) {
            midPrice.toString(
                decimals = pricePrecision,
                useComma = true)
        } else "-"
    )
}

/**
 * Declared on SymbolCarouselItemScope, so it can only be called inside that scope. The caller's
 * modifier applies only to the outer row.
 */
@Composable
fun SymbolCarouselItemScope.SymbolInfo(
    modifier: Modifier = Modifier,
    ro: SymbolInfoRO
){
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SymbolImage(
            modifier = Modifier
                .imageTaid((ro.displayShortName))
                .size(32.dp),
            model = ro.icon
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The ticker is capped at one line with an ellipsis, while the price text below has no
            // line limit.
            PrexText(
                modifier = Modifier.tickerTaid(ro.displayShortName),
                text = ro.displayShortName,
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.titleStrongXS,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            PrexText(
                modifier = Modifier.priceTaid(ro.displayShortName),
                text = ro.price,
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM
            )
        }
    }
}
