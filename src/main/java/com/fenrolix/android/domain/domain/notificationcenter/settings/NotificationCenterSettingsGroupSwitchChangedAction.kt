/*
 * Applied switch change; the reducer stores the inverse of isOn as isSuppressed for the matching
 * group.
 */
package com.fenrolix.android.domain.domain.notificationcenter.settings

data class NotificationCenterSettingsGroupSwitchChangedAction(
  val isOn: Boolean,
  val groupCode: String,
): NotificationCenterSettingsAction()
