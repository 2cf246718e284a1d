/*
 * Wraps the notification endpoints of prexRestApi: paged notification lists, marking one
 * notification or a whole group as read, and reading or changing per-group settings. Every call
 * runs checkResponse, and write calls return nothing.
 */
package com.fenrolix.android.prex.data.datasources.rest

import com.fenrolix.android.domain.data.repositories.dto.NotificationGroupRequestDTO
import com.fenrolix.android.entities.notificationcenter.NotificationListVO
import com.fenrolix.android.entities.notificationcenter.settings.NotificationGroupVO
import com.fenrolix.android.prex.data.datasources.common.BaseNetworkDataSource

class NotificationCenterDataSource(
    private val prexRestApi: PrexRestApi
) : BaseNetworkDataSource() {
    suspend fun getNotifications(
        cursor: String?,
        ascending: Boolean,
        limit: Int
    ): NotificationListVO {
        // Maps the flag to the order string the API takes; for example, ascending=false sends
        // "desc".
        val order = if (ascending) "asc" else "desc"
        // The API takes its arguments in a different order: limit first, then cursor, which may be
        // null.
        return prexRestApi.getNotifications(limit, cursor, order)
            .checkResponse()
            .toVO()
    }

    suspend fun markAsRead(notificationId: String) {
        prexRestApi.putNotificationMarkAsRead(notificationId)
            .checkResponse()
    }

    suspend fun markAllAsRead(groupId: String) {
        prexRestApi.putNotificationMarkAllAsRead(groupId)
            .checkResponse()
    }

    suspend fun getNotificationGroups(): List<NotificationGroupVO> {
        return prexRestApi.getNotificationGroups()
            .checkResponse()
            .toVO()
    }

    suspend fun setNotificationGroup(groupId: String, setting: Boolean) {
        // The setting goes in the request body, while groupId is passed as a separate argument.
        val requestDto = NotificationGroupRequestDTO(setting)
        prexRestApi.putNotificationGroup(groupId, requestDto)
            .checkResponse()
    }
}
