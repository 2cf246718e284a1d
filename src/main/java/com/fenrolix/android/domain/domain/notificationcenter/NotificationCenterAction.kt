/*
 * Sealed base for notification center actions; every subclass must be declared in this package and
 * module.
 */
package com.fenrolix.android.domain.domain.notificationcenter

import com.fenrolix.android.kotlinRedux.Action

sealed class NotificationCenterAction : Action()
