/*
 * Starts a fetch by flagging loaded state as refreshing, otherwise moving to the init refreshing
 * state.
 */
package com.fenrolix.android.domain.domain.notificationcenter.settings

object NotificationCenterSettingsFetchStartedAction : NotificationCenterSettingsAction()
