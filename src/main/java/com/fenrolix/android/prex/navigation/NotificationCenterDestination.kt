/*
 * Renders NotificationCenterPage for its route, reading no navigation arguments, so the page takes
 * nothing from the back-stack entry.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.prex.presentations.ui.notificationcenter.NotificationCenterPage

object NotificationCenterDestination {
  @Composable
  fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
  ) {
    NotificationCenterPage()
  }
}
