/*
 * Renders the trade home screen for its navigation entry. It gets a Hilt view model, binds it to
 * the current lifecycle owner through LifeCycleEffect, and passes it to TradeHomePage.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.tradeHome.TradeHomePage
import com.fenrolix.android.prex.presentations.ui.tradeHome.TradeHomeViewModel

/**
 * Navigation destination showing the trade home page.
 */
internal object TradeHomeDestination {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // hiltViewModel uses the current ViewModelStoreOwner, so the same instance is reused
        // across recompositions of this destination.
        val viewModel: TradeHomeViewModel = hiltViewModel()
        LifeCycleEffect(viewModel = viewModel, lifecycleOwner = LocalLifecycleOwner.current)
        TradeHomePage(viewModel = viewModel)
    }
}
