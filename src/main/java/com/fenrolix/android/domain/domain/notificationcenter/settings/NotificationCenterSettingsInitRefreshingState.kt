/*
 * Singleton state while a fetch runs before any settings have loaded.
 */
package com.fenrolix.android.domain.domain.notificationcenter.settings

object NotificationCenterSettingsInitRefreshingState : NotificationCenterSettingsState()
