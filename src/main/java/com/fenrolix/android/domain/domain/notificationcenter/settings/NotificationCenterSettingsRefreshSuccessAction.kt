/*
 * Fetch result that the reducer turns into a new loaded state with refreshing cleared.
 */
package com.fenrolix.android.domain.domain.notificationcenter.settings

import com.fenrolix.android.entities.notificationcenter.settings.NotificationGroupVO

data class NotificationCenterSettingsRefreshSuccessAction(
  val isAppNotificationAllowed: Boolean,
  val notificationGroupList: List<NotificationGroupVO>,
) : NotificationCenterSettingsAction()
