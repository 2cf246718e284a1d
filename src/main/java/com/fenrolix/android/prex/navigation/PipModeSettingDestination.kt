/*
 * Navigation destination that draws PipModeSettingPage, taking no data from the back stack entry
 * or the animated content scope passed in.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.my.pipMode.PipModeSettingPage

object PipModeSettingDestination {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        PipModeSettingPage()
    }
}
