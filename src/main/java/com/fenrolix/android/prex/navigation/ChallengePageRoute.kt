/*
 * Opens the challenge page with two strings taken from the back stack entry's arguments under the
 * Symbol and Url navigation keys.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.fenrolix.android.prex.presentations.ui.challenge.ChallengePage
import com.fenrolix.core.navigation.type.NavigationParamKey

@Composable
internal fun ChallengePageRoute(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    // Either value becomes an empty string when the bundle or its key is absent.
    ChallengePage(
        airdropSymbol = navBackStackEntry.arguments?.getString(NavigationParamKey.Symbol.key) ?: "",
        competitionUrl = navBackStackEntry.arguments?.getString(NavigationParamKey.Url.key) ?: ""
    )
}
