/*
 * Holds the loaded settings: the app-level permission flag, the per-group list, and whether a
 * refetch is running; the reducer changes it only through copy.
 */
package com.fenrolix.android.domain.domain.notificationcenter.settings

import com.fenrolix.android.entities.notificationcenter.settings.NotificationGroupVO

data class NotificationCenterSettingsLoadedState(
  val isAppNotificationAllowed: Boolean,
  val notificationGroupList: List<NotificationGroupVO>,
  val isRefreshing: Boolean,
) : NotificationCenterSettingsState()
