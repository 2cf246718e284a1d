/*
 * Singleton signal that sets isRefreshing on an already loaded state.
 */
package com.fenrolix.android.domain.domain.notificationcenter

internal object NotificationCenterRefreshStartedAction : NotificationCenterAction()
