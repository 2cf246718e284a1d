/*
 * Renders the position mode setting page for its navigation destination, without reading any
 * arguments from the back stack entry.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.my.positionMode.PositionModeSettingPage

@Composable
internal fun AnimatedContentScope.PositionModeSettingDestination(it: NavBackStackEntry) {
    PositionModeSettingPage()
}
