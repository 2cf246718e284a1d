/*
 * Builds the price display state from an order and draws it as a centered column, with a row
 * holding the price and the colored 24h change above the short name. The OrderVO extension maps an
 * order into a PriceRO. Price renders that state and hands the top row to the private PriceInfo,
 * which reads the same PriceRO.
 */
package com.fenrolix.order.presentation.form.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.priceChangeStatus
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.presentation.ext.toMidPrice
import com.fenrolix.order.presentation.ext.toPriceChange24h
import com.fenrolix.order.presentation.form.fluctuationTaid
import com.fenrolix.order.presentation.form.priceTaid

/**
 * The price and change texts come from the order's own extensions, but the status that sets the
 * change color comes from priceChangePct24h, so the color is derived apart from the shown change
 * text.
 */
internal fun OrderVO.priceRO(): PriceRO {
    val price = this.toMidPrice()
    val priceChange = this.toPriceChange24h()
    return PriceRO(
        displayShortName = displayShortName,
        price = price,
        priceChange = priceChange,
        priceChangeStatus = priceChangePct24h.priceChangeStatus(),
    )
}

@Composable
internal fun Price(
    modifier: Modifier = Modifier,
    ro: PriceRO,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // wrapContentWidth keeps the row only as wide as its texts, so the column's horizontal
        // centering places it over the name.
        PriceInfo(modifier = Modifier.wrapContentWidth(), ro = ro)
        PrexText(
            text = ro.displayShortName,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularXS,
        )
    }
}

@Composable
private fun PriceInfo(
    modifier: Modifier = Modifier,
    ro: PriceRO,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each text gets a modifier built from displayShortName: priceTaid here and
        // fluctuationTaid for the change text below.
        PrexText(
            modifier = Modifier.priceTaid(ro.displayShortName),
            text = ro.price,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM,
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The color follows priceChangeStatus, not the content of the priceChange text.
        PrexText(
            modifier = Modifier.fluctuationTaid(ro.displayShortName),
            text = ro.priceChange,
            color = ro.priceChangeStatus.color(),
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}
