/*
 * Delegates the notification center's list, read-marking and group-settings calls to the REST data
 * source without transforming values. The only changes are parameter names: size becomes limit,
 * groupType becomes groupId, and enabled becomes setting.
 */
package com.fenrolix.android.prex.di.implement.repository

import com.fenrolix.android.domain.data.repositories.NotificationCenterRepository
import com.fenrolix.android.entities.notificationcenter.NotificationListVO
import com.fenrolix.android.entities.notificationcenter.settings.NotificationGroupVO
import com.fenrolix.android.prex.data.datasources.rest.NotificationCenterDataSource

class NotificationCenterRepositoryImpl(
    private val notificationCenterDataSource: NotificationCenterDataSource
): NotificationCenterRepository {
    /**
     * Cursor, direction and size pass through unchanged: the callers pass the item to page from
     * (null for the first page), true for the previous page (ascending), and the page size.
     */
    override suspend fun getNotifications(
        cursor: String?,
        ascending: Boolean,
        size: Int
    ): NotificationListVO {
        return notificationCenterDataSource.getNotifications(
            cursor = cursor,
            ascending = ascending,
            limit = size
        )
    }

    override suspend fun markAsRead(notificationId: String) {
        notificationCenterDataSource.markAsRead(notificationId = notificationId)
    }

    /**
     * Marks the whole group as read in one data source call, instead of calling markAsRead once
     * per notification id.
     */
    override suspend fun markAllAsRead(groupType: String) {
        notificationCenterDataSource.markAllAsRead(groupId = groupType)
    }

    /**
     * The group list comes back exactly as the data source returns it, with no filtering or
     * sorting here.
     */
    override suspend fun getNotificationGroups(): List<NotificationGroupVO> {
        return notificationCenterDataSource.getNotificationGroups()
    }

    /**
     * The enabled flag is passed unchanged as the group's setting, so true and false both go
     * through the same call.
     */
    override suspend fun setNotificationGroup(groupType: String, enabled: Boolean) {
        notificationCenterDataSource.setNotificationGroup(groupId = groupType, setting = enabled)
    }

}
