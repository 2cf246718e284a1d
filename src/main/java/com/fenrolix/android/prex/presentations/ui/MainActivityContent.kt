/*
 * Supplies MainActivity's Compose content: a Surface in the theme's neutral6 colour that hosts
 * MainScreen, fed with the activity's view model, remote config repository, navigation destination
 * mapper and helpers, read when this composes.
 */
package com.fenrolix.android.prex.presentations.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.fenrolix.android.prex.presentations.ui.main.MainScreen
import com.fenrolix.core.theme.PrexTheme

internal class MainActivityContent public constructor(
    private val activity: MainActivity,
) {
    @Composable
    public operator fun invoke() {
        Surface(color = PrexTheme.color.neutral6) {
            val viewModel = activity.viewModel
            val remoteConfigRepository = activity.remoteConfigRepository
            val navDestinationMapper = activity.navDestinationMapper
            val helpers = activity.helpers
            // Arguments are passed by position, so their order must match MainScreen's parameter
            // order.
            MainScreen(
                viewModel,
                remoteConfigRepository,
                navDestinationMapper,
                helpers)
        }
    }
}
