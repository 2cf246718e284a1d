package com.fenrolix.android.domain.domain.notificationcenter

/**
 * Singleton notification center state with no data of its own.
 */
object NotificationCenterInitState : NotificationCenterState()
