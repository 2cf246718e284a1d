package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.fenrolix.android.prex.presentations.ui.addStake.AddStakePage

/**
 * Add Stake Route
 * Route for Add Stake screen
 * Uses Jetpack Compose Navigation
 */
@Composable
@Suppress("UnusedParameter")
fun AddStakeRoute(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    // Add Stake full-screen implementation
    AddStakePage()
}
