/*
 * Singleton action with no payload that the settings reducer passes through unchanged.
 */
package com.fenrolix.android.domain.domain.notificationcenter.settings

object NotificationCenterSettingsClickAllowAppNotificationAction : NotificationCenterSettingsAction()
