/*
 * Declares suspend calls that list notification groups and notifications, toggle a group by
 * aboutType, and mark one notification or all of a type as read.
 */
package com.fenrolix.android.domain.data.repositories

import com.fenrolix.android.entities.notificationcenter.NotificationListVO
import com.fenrolix.android.entities.notificationcenter.settings.NotificationGroupVO

interface NotificationCenterRepository {
    suspend fun getNotificationGroups(): List<NotificationGroupVO>

    /**
     * aboutType is nullable here, but setNotificationGroup and markAllAsRead require it.
     */
    suspend fun getNotifications(
        aboutType: String?,
        isBanner: Boolean,
        limit: Int,
    ): NotificationListVO

    suspend fun setNotificationGroup(aboutType: String, included: Boolean)

    suspend fun markAsRead(notificationId: String)

    suspend fun markAllAsRead(aboutType: String)
}
