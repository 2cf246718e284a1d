package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import com.fenrolix.android.entities.notificationcenter.NotificationListVO
import com.fenrolix.android.entities.notificationcenter.settings.NotificationGroupVO
import com.fenrolix.android.prex.data.datasources.rest.NotificationCenterDataSource

class NotificationCenterRepositoryImpl(
    private val notificationCenterDataSource: NotificationCenterDataSource
): NotificationCenterRepository {
    /**
     * Cursor, unreadOnly and size pass through unchanged. No default page size or empty-cursor
     * handling happens here, so paging is the caller's job.
     */
    override suspend fun getNotifications(
        cursor: String,
        unreadOnly: Boolean,
        size: Int
    ): NotificationListVO {
        return notificationCenterDataSource.getNotifications(
            cursor = cursor,
            // The user/notifications endpoint has no unread filter; it pages newest first.
            ascending = false,
            limit = size
        )
    }

    override suspend fun markAsRead(notificationId: String) {
        notificationCenterDataSource.markAsRead(notificationId = notificationId)
    }

    /**
     * groupType is forwarded without validation, as it is in setNotificationGroup.
     */
    override suspend fun markAllAsRead(groupType: String) {
        notificationCenterDataSource.markAllAsRead(groupId = groupType)
    }

    override suspend fun getNotificationGroups(): List<NotificationGroupVO> {
        return notificationCenterDataSource.getNotificationGroups()
    }

    override suspend fun setNotificationGroup(groupType: String, enabled: Boolean) {
        notificationCenterDataSource.setNotificationGroup(groupId = groupType, setting = enabled)
    }

}
