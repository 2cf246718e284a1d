/*
 * Opens the launch airdrop share page with a view model built from the "symbol" navigation
 * argument.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.fenrolix.android.prex.presentations.base.getLaunchAirdropShareViewModel
import com.fenrolix.android.prex.presentations.ui.launchAirdrop.LaunchAirdropSharePage

@Composable
internal fun LaunchAirdropSharePageRoute(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    // An absent arguments bundle or key yields an empty symbol rather than null.
    val symbol = navBackStackEntry.arguments?.getString("symbol") ?: ""
    LaunchAirdropSharePage(getLaunchAirdropShareViewModel(symbol))
}
