/*
 * Global action that opens the notification center, carrying the source, a new-notification flag
 * and a login flag.
 */
package com.fenrolix.android.domain.domain.global

data class OpenNotificationCenterPageAction(
    val from: String,
    val hasNewNotifications: Boolean,
    val isLoggedIn: Boolean
) : GlobalAction()
