/*
 * Builds the price alert setting page from the symbol and alert type route arguments and passes
 * both to its view model factory.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.base.getPriceAlertSettingViewModel
import com.fenrolix.android.prex.presentations.ui.priceAlerts.setting.PriceAlertSettingPage
import com.fenrolix.order.entities.AlertTypeVO

internal object PriceAlertSettingDestination {
    /**
     * An absent alert_type falls back to SimplePrice. A value that names no AlertTypeVO constant
     * makes valueOf throw IllegalArgumentException.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val symbol = entry.arguments?.getString("symbol") ?: ""
        val alertType = entry.arguments?.getString("alert_type")?.let { AlertTypeVO.valueOf(it) } ?: AlertTypeVO.SimplePrice
        PriceAlertSettingPage(viewModel = getPriceAlertSettingViewModel(symbol, alertType))
    }
}
