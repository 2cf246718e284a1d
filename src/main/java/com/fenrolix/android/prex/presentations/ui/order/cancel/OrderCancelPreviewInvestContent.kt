/*
 * Shows the invested-amount label of the cancel preview as a single PrexText built from
 * previewRO.investAmountIndicatorText, in neutral3 colour and textRegularS style.
 */
package com.fenrolix.android.prex.presentations.ui.order.cancel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

// Label of the invested funds row.
@Composable
internal fun RowScope.OrderCancelPreviewInvestContent(previewRO: OrderCancelPreviewRO) {
    // Text, modifier and colour are passed by position, so they must stay in PrexText's parameter
    // order.
    PrexText(
        previewRO.investAmountIndicatorText,
        Modifier.taid("cancel_order_funds_invested"),
        PrexTheme.color.neutral3,
        style = PrexTheme.typeScale.textRegularS
    )
}
