/*
 * Renders the invested-funds line of an order-cancel preview as a horizontal pair of texts: the
 * preformatted amount from OrderCancelPreviewRO followed by a fixed USDT unit label, with 4dp
 * between them and both top-aligned.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Holds the preview object and is invoked like a composable function, so the row can be built once
 * and then called from inside a caller's column.
 */
internal class InitialInvestAmountRow(private val previewRO: OrderCancelPreviewRO) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row (
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            PrexText(
                text = previewRO.initialInvestAmount,
                modifier = Modifier.taid("cancel_order_funds_invested_value"),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral1,
            )
            // The unit is a literal rather than a string resource, so it reads USDT in every
            // locale.
            PrexText(
                text = "USDT",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral1,
            )
        }
    }

}
