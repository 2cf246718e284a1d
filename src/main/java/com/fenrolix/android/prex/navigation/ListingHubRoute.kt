/*
 * Renders the listing hub screen for a navigation destination. It first gets ListingHubViewModel
 * from the current ViewModelStoreOwner and connects it through LifeCycleEffect to the current
 * lifecycle owner before ListingHubPage receives it.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.listingHub.ListingHubPage
import com.fenrolix.android.prex.presentations.ui.listingHub.ListingHubViewModel

/**
 * Listing Hub Route
 * Route for Listing Hub screen
 * Uses Jetpack Compose Navigation
 */
@Suppress("UnusedParameter")
@Composable
fun ListingHubRoute(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)

    // The Hilt factory needs a NavBackStackEntry; for any other owner the factory stays null, and
    // viewModel() falls back to the owner's default factory if it has one.
    val factory = (viewModelStoreOwner as? NavBackStackEntry)?.let { HiltViewModelFactory(LocalContext.current, it) }

    val viewModel: BaseViewModel = viewModel(
        ListingHubViewModel::class.java,
        viewModelStoreOwner,
        null,
        factory,
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            // For a NavBackStackEntry these default extras carry the entry's arguments, so a
            // SavedStateHandle inside the view model can see them.
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)

    // Listing Hub full-screen implementation
    ListingHubPage(viewModel = viewModel as ListingHubViewModel)
}
