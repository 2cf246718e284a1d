/*
 * Renders the UserNps screen for a navigation destination. It obtains UserNpsViewModel from the
 * composition's ViewModelStoreOwner, through Hilt when that owner is a NavBackStackEntry, links it
 * to the current lifecycle owner with LifeCycleEffect and gives it to UserNpsPage.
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
import com.fenrolix.android.prex.presentations.ui.nps.UserNpsPage
import com.fenrolix.android.prex.presentations.ui.nps.UserNpsViewModel

/**
 * UserNps Route
 *
 * Route for UserNps screen
 * Uses Jetpack Compose Navigation
 */
@Suppress("UnusedParameter")
@Composable
fun UserNpsRoute(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    val viewModelStoreOwner =
        checkNotNull(LocalViewModelStoreOwner.current)

    // HiltViewModelFactory is built from the entry itself, so the view model is scoped to this
    // back stack entry; null here lets the library use the owner's default factory.
    val factory =
        (viewModelStoreOwner as? NavBackStackEntry)?.let { HiltViewModelFactory(LocalContext.current, it) }

    // The declared BaseViewModel type is narrowed back to UserNpsViewModel only for the page call
    // below.
    val viewModel: BaseViewModel =
        viewModel(
            UserNpsViewModel::class.java,
            viewModelStoreOwner,
            null,
            factory,
            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                // With empty extras the factory receives nothing from the owner.
                CreationExtras.Empty
            },
        )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)

    // UserNps full-screen implementation
    UserNpsPage(viewModel = viewModel as UserNpsViewModel)
}
