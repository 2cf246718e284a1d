/*
 * Holds a single integer count for notifications.
 */
package com.fenrolix.android.entities.notificationcenter

data class NotificationUpdateVO(
    val count: Int
)
