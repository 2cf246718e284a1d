/*
 * Requests that the loaded notification with this uuid be marked read.
 */
package com.fenrolix.android.domain.domain.notificationcenter

internal data class NotificationCenterItemChangeToReadAction(val uuid: String) : NotificationCenterAction()
