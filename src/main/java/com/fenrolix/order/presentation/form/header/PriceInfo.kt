/*
 * Turns an order's market data into display strings and draws them as one compact price line: the
 * mid price in large text, then the 24h change coloured by its direction. priceInfoRO builds the
 * PriceInfoRO that PriceInfo reads, so the composable does no formatting itself.
 */
package com.fenrolix.order.presentation.form.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.priceChangeStatus
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.presentation.ext.toMidPrice
import com.fenrolix.order.presentation.ext.toPriceChange24h
import com.fenrolix.order.presentation.form.priceTaid

internal fun OrderVO.priceInfoRO() = PriceInfoRO(
    displayShortName = displayShortName,
    midPrice = toMidPrice(),
    priceChange = toPriceChange24h(),
    priceChangeStatus = priceChangePct24h.priceChangeStatus(),
)

@Composable
internal fun PriceInfo(
    modifier: Modifier = Modifier,
    ro: PriceInfoRO,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        PrexText(
            modifier = Modifier.priceTaid(ro.displayShortName),
            text = ro.midPrice,
            style = PrexTheme.typeScale.titleStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )

        // The 3.5dp bottom padding lines the smaller change text up against the larger,
        // bottom-aligned price, so changing either text style may mean adjusting this value.
        PrexText(
            modifier = Modifier
                .padding(bottom = 3.5.dp),
            text = ro.priceChange,
            style = PrexTheme.typeScale.textStrongM,
            color = ro.priceChangeStatus.color(),
        )
    }
}

/**
 * The preview wraps the line in PrexTheme because that theme supplies the typography and colours
 * used above.
 */
@Preview
@Composable
private fun Preview() {
    PrexTheme {
        PriceInfo(ro = PriceInfoRO.preview)
    }
}
