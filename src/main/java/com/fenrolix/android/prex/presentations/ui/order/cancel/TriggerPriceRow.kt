/*
 * Renders the trigger-price part of an order-cancel preview: a row with the preformatted trigger
 * price and a fixed USDT label. For products that are not spot, it adds a second row that pairs a
 * localized estimated-liquidation-price label with the liquidation price, both in the smaller
 * productSellRed style.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.isSpot
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Wraps the preview object; invoking it emits one row for spot products and two for all others, so
 * the caller's column is one line taller when productType is not spot.
 */
internal class TriggerPriceRow(private val previewRO: OrderCancelPreviewRO) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row (
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            PrexText(
                text = previewRO.triggerPrice,
                modifier = Modifier.taid("cancel_order_trigger_price_value"),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral1,
            )
            PrexText(
                text = "USDT",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral1,
            )
        }
        // Estimated liquidation price is only shown for non-spot products
        if (!previewRO.productType.isSpot()) {
            // Uses textRegularS and productSellRed instead of the neutral1 style of the price row
            // above, which sets the liquidation value apart; liqPrice is shown exactly as the
            // preview object formats it, with no unit label appended.
            Row (
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                PrexText(
                    text = stringResource(R.string.est_liq_price),
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.color.productSellRed
                )
                PrexText(
                    text = previewRO.liqPrice,
                    modifier = Modifier.taid("cancel_order_est_liq_price_value"),
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.color.productSellRed
                )
            }
        }
    }
}
