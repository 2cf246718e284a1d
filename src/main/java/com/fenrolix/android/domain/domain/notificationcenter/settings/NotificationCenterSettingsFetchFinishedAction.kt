/*
 * Ends a fetch by clearing isRefreshing on loaded state, otherwise resetting to the init state.
 */
package com.fenrolix.android.domain.domain.notificationcenter.settings

object NotificationCenterSettingsFetchFinishedAction : NotificationCenterSettingsAction()
