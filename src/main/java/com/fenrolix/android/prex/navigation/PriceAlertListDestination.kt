/*
 * Reads the symbol route argument and renders the price alert list page with a view model built
 * for that symbol.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.base.getPriceAlertListViewModel
import com.fenrolix.android.prex.presentations.ui.priceAlerts.list.PriceAlertListPage

internal object PriceAlertListDestination {
    /**
     * A missing symbol yields an empty string rather than null.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val symbol = entry.arguments?.getString("symbol") ?: ""
        PriceAlertListPage(viewModel = getPriceAlertListViewModel(symbol))
    }
}
