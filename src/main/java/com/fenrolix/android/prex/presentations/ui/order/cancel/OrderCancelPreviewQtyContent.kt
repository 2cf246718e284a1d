/*
 * Shows the estimated-quantity label from previewRO.qtyIndicatorText as a PrexText in neutral3
 * colour and textRegularS style, the same styling as the invested-funds label.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

// Label of the estimated quantity row.
@Composable
internal fun RowScope.OrderCancelPreviewQtyContent(previewRO: OrderCancelPreviewRO) {
    // Only the text and the taid string differ from the invested-funds label, so a style change
    // must be made in both.
    PrexText(
        previewRO.qtyIndicatorText,
        Modifier.taid("cancel_order_est_quantity"),
        PrexTheme.color.neutral3,
        style = PrexTheme.typeScale.textRegularS
    )
}
