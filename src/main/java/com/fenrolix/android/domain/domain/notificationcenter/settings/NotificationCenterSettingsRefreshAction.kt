/*
 * Singleton refresh request with no payload; this reducer returns the state unchanged for it.
 */
package com.fenrolix.android.domain.domain.notificationcenter.settings

object NotificationCenterSettingsRefreshAction : NotificationCenterSettingsAction()
