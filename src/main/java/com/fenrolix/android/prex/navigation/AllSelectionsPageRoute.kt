/*
 * Maps a navigation destination to AllSelectionsPage, which takes no arguments, so the animation
 * scope and back stack entry are ignored.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.fenrolix.android.prex.presentations.ui.allSelections.AllSelectionsPage

@Composable
internal fun AllSelectionsPageRoute(
    animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    AllSelectionsPage()
}
