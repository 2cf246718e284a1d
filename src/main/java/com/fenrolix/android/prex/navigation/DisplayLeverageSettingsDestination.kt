/*
 * Renders the leverage display settings screen. It first finds the current view-model store owner,
 * gets a DisplayLeverageSettingsViewModel from Hilt for that owner, links it to the current
 * lifecycle owner through LifeCycleEffect, and then passes it to DisplayLeverageSettingsPage.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.my.displayLeverageSettings.DisplayLeverageSettingsPage
import com.fenrolix.android.prex.presentations.ui.my.displayLeverageSettings.DisplayLeverageSettingsViewModel

internal object DisplayLeverageSettingsDestination {
    @Composable
    operator fun invoke(
        srScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // checkNotNull throws IllegalStateException if the composition provides no owner, so this
        // screen must be composed under one, as a NavHost does.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
        val viewModel = hiltViewModel<DisplayLeverageSettingsViewModel>(viewModelStoreOwner)
        // Ties the view model to the lifecycle of the current owner
        LifeCycleEffect(viewModel, LocalLifecycleOwner.current)

        DisplayLeverageSettingsPage(
            viewModel,
        )
    }
}
