/*
 * Sealed parent that lets reducers match notification settings actions exhaustively.
 */
package com.fenrolix.android.domain.domain.notificationcenter.settings

import com.fenrolix.android.kotlinRedux.Action

sealed class NotificationCenterSettingsAction : Action()
