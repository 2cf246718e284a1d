/*
 * Reads three route arguments, gets a view model from getOrderCancelViewModel and renders
 * OrderCancelPreview with it. The lambda's receiver is ColumnScope, not AnimatedContentScope as in
 * the other destinations here, so it must run where a column scope is provided.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.order.attribution.toOrderAttributionType
import com.fenrolix.android.prex.presentations.base.getOrderCancelViewModel
import com.fenrolix.android.prex.presentations.ui.order.cancel.OrderCancelPreview

internal object OrderCancelPreviewComposable {
    /**
     * A missing symbol or order_id becomes an empty string, and a missing order_attribution_type
     * becomes OrderAttributionType.NONE; symbol and orderId are both Strings, so swapping them
     * still compiles.
     */
    val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit = { entry ->
        val symbol = entry.arguments?.getString("symbol") ?: ""
        val orderId = entry.arguments?.getString("order_id") ?: ""
        val orderAttributionTypeString = entry.arguments?.getString("order_attribution_type")
        val orderAttributionType = orderAttributionTypeString?.toOrderAttributionType() ?: OrderAttributionType.NONE

        val viewModel =
            getOrderCancelViewModel(
                symbol,
                orderId,
                orderAttributionType,
            )
        OrderCancelPreview(
            viewModel,
        )
    }
}
