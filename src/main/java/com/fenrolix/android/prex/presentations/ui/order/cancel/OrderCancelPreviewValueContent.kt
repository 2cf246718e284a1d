/*
 * Renders the value side of the estimated-quantity row inside a column: a first row with the
 * quantity and its unit name, then, unless the product is spot, a second smaller row with an
 * approximate USDT amount. All values come straight from previewRO, with no formatting here.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.isSpot
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

// Value of the estimated quantity row: quantity with its unit, and for non-spot products the approximate USDT amount.
@Composable
internal fun ColumnScope.OrderCancelPreviewValueContent(previewRO: OrderCancelPreviewRO) {
    // spacedBy(4.dp) puts a 4 dp gap between the number and the unit, and Top alignment keeps them
    // level at their tops.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        PrexText(
            previewRO.qty,
            Modifier.taid("cancel_order_est_quantity_value_no1"),
            PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textRegularM
        )
        // The unit text has no taid modifier, so only the number carries an id.
        PrexText(
            previewRO.displayShortName,
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textRegularM
        )
    }
    // For a spot productType this branch is skipped and the column holds only the quantity row.
    if (!previewRO.productType.isSpot()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            PrexText(
                "\u2248",
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS
            )
            // totalInvestAmount is shown exactly as given, between the fixed "≈" and "USDT" texts.
            PrexText(
                previewRO.totalInvestAmount,
                Modifier.taid("cancel_order_est_quantity_value_no2"),
                PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS
            )
            // The currency is a fixed literal rather than a value from previewRO, so this row
            // always reads USDT, whatever the product.
            PrexText(
                "USDT",
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularS
            )
        }
    }
}
