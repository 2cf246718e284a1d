/*
 * Renders the weekly leaderboard screen for a navigation destination. WeeklyLeaderboardViewModel
 * is taken from the current ViewModelStoreOwner, created through Hilt when the owner is a
 * NavBackStackEntry, and passed straight to WeeklyLeaderboardPage.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

import com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard.WeeklyLeaderboardPage
import com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard.WeeklyLeaderboardViewModel

/**
 * WeeklyLeaderboard Route
 * Route for WeeklyLeaderboard screen
 * Uses Jetpack Compose Navigation
 */
@Suppress("UnusedParameter")
@Composable
fun WeeklyLeaderboardRoute(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    // If the composition provides no owner, IllegalStateException is thrown carrying the message
    // below.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    val factory = (viewModelStoreOwner as? NavBackStackEntry)?.let { HiltViewModelFactory(LocalContext.current, it) }

    // Typed as WeeklyLeaderboardViewModel directly, so no cast is needed before the page call; the
    // null key files the instance under its class in the owner's store.
    val viewModel: WeeklyLeaderboardViewModel = viewModel(
        WeeklyLeaderboardViewModel::class.java,
        viewModelStoreOwner,
        null,
        factory,
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            // An owner without a default factory offers no creation extras.
            CreationExtras.Empty
        }
    )

    // WeeklyLeaderboard full-screen implementation
    WeeklyLeaderboardPage(model = viewModel)
}
