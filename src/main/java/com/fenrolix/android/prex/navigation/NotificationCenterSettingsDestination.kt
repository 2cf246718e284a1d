/*
 * Renders the notification center settings screen for its route; no arguments are read from the
 * back-stack entry, and NotificationCenterSettingsPage is called without parameters.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.notificationcenter.settings.NotificationCenterSettingsPage

object NotificationCenterSettingsDestination {
  @Composable
  fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
  ) {
    NotificationCenterSettingsPage()
  }
}
