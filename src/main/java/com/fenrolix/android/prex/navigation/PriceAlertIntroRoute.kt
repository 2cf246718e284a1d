package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.fenrolix.android.prex.presentations.base.getPriceAlertIntroViewModel
import com.fenrolix.android.prex.presentations.ui.priceAlerts.intro.PriceAlertIntroPage

/**
 * PriceAlert Intro Route
 * Route for PriceAlert Intro screen
 * Uses Jetpack Compose Navigation
 */
@Suppress("UnusedParameter")
@Composable
fun PriceAlertIntroRoute(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    // Extract coinSymbol from navigation arguments
    val coinSymbol = navBackStackEntry.arguments?.getString("symbol") ?: ""

    // Get ViewModel with coinSymbol parameter
    val viewModel = getPriceAlertIntroViewModel(coinSymbol)

    // PriceAlert Intro full-screen implementation
    PriceAlertIntroPage(viewModel = viewModel)
}
