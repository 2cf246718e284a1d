/*
 * Singleton state before any settings have loaded, with no fetch running.
 */
package com.fenrolix.android.domain.domain.notificationcenter.settings

object NotificationCenterSettingsInitState : NotificationCenterSettingsState()
