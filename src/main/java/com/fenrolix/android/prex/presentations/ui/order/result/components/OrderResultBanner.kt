/*
 * Picks at most one banner for the order result screen from the result state and sends taps to the
 * user-action handler.
 */
package com.fenrolix.android.prex.presentations.ui.order.result.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.presentations.ui.order.result.LowTradeCostBanner
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultBaseUserAction
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultRO
import com.fenrolix.android.prex.presentations.ui.order.result.RecurringEntryView
import com.fenrolix.core.ext.taid

@Composable
internal fun OrderResultBanner(
    ro: OrderResultRO,
    action: OrderResultBaseUserAction
) {
    // Spot takes precedence: when isSpot is true the low-trading-cost flag is never read, and when
    // both conditions are false nothing is drawn, not even a spacer.
    if (ro.isSpot) {
        // Show recurring entry view for spot
        RecurringEntryView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .taid("order_confirm_recurring_investment_description"),
            onClick = { action.onClickRecurringEntryView() },
            showTooltip = ro.showRecurringEntryViewTooltip
        )
        // Each spacer belongs to its branch, so the gap below appears only together with its
        // banner; it is 13.dp here and 16.dp for the low-cost banner.
        Spacer(Modifier.height(13.dp))
    } else if (ro.showLowTradingCostBanner) {
        // Show low trade cost banner for non-spot orders
        LowTradeCostBanner(
            text = ro.lowTradingCostBannerTitle,
            onClick = { action.onLowTradeCostBannerClick() }
        )
        Spacer(Modifier.height(16.dp))
    }
}
