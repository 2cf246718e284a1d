/*
 * Turns a trade list item into ready-to-show strings and draws them as a centred card with icon,
 * short name, price and 24-hour change. The card() extension does all formatting up front, so the
 * composables only place text. SymbolCard passes parentAID through LocalSymbolCardAID to
 * everything inside SymbolCardContent. Each image and text gets a modifier keyed by
 * displayShortName, so two cards with the same short name carry the same keys. The change row's
 * icon and text share one colour taken from priceChangeStatus.
 */
package com.fenrolix.trade.presentation.component.symbolCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.toPercentString
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.priceChangeStatus
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.entities.SymbolListItemVO

/**
 * Both priceChange and priceChangeStatus come from priceChange24h, so the label and its colour
 * always describe the same value. The price uses pricePrecision decimals with zero padding and the
 * useComma option.
 */
internal fun SymbolListItemVO.card(): SymbolCardRO = SymbolCardRO(
    symbol = this.symbol,
    icon = this.icon,
    displayShortName = this.displayShortName,
    price = this.midPrice
        .toString(
            decimals = this.pricePrecision,
            padZeros = true,
            useComma = true,
        ),
    priceChange = this.priceChange24h.toPercentString(
        showPlusSign = true,
    ),
    priceChangeStatus = this.priceChange24h.priceChangeStatus(),
)

/**
 * parentAID is never drawn. It is made available to every composable under SymbolCardContent
 * through the LocalSymbolCardAID composition local.
 */
@Composable
fun SymbolCard(
    modifier: Modifier = Modifier,
    parentAID: String,
    data: SymbolCardRO,
) {
    CompositionLocalProvider(
        LocalSymbolCardAID provides parentAID,
    ) {
        SymbolCardContent(
            modifier = modifier,
            data = data,
        )
    }
}

@Composable
private fun SymbolCardContent(
    modifier: Modifier = Modifier,
    data: SymbolCardRO,
) {
    // Padding, corner radius and the neutral5 background are fixed here, so callers can change
    // size and placement only through modifier.
    PrexCard(
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = 18.dp,
            vertical = 16.dp,
        ),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = PrexTheme.color.neutral5,
    ) {
        // Children stack from the top and are centred across the full card width.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is always a 60dp square, whatever the size of the icon source.
            SymbolImage(
                modifier = Modifier
                    .size(60.dp)
                    .imageTaid(data.displayShortName),
                model = data.icon,
            )
            Spacer(modifier = Modifier.height(8.dp))
            PrexText(
                modifier = Modifier.tickerTaid(data.displayShortName),
                text = data.displayShortName,
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textStrongM,
            )
            Spacer(modifier = Modifier.height(8.dp))
            PrexText(
                modifier = Modifier.priceTaid(data.displayShortName),
                text = data.price,
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This is computed once so the icon tint and the percentage text always use the
                // same colour.
                val color = data.priceChangeStatus.color()
                // Only statuses with an icon show one
                data.priceChangeStatus.icon()?.let {
                    PrexIcon(
                        modifier = Modifier.size(16.dp),
                        resId = it,
                        tint = color,
                    )
                }
                Spacer(modifier = Modifier.width(2.dp))
                PrexText(
                    modifier = Modifier.fluctuationTaid(data.displayShortName),
                    text = data.priceChange,
                    color = color,
                    style = PrexTheme.typeScale.textRegularL,
                )
            }
        }
    }
}
