/*
 * AuthAction carrying one flag telling whether a new notification exists.
 */
package com.fenrolix.android.domain.domain.auth

data class NotificationHasNewUpdatedAction(
    val hasNewNotification: Boolean
): AuthAction()
