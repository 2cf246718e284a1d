/*
 * Holds one page of notifications as received, with every field nullable, and turns it into the
 * NotificationListVO the app uses, passing the next-page cursor through unchanged.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.notificationcenter.NotificationListVO
import com.fenrolix.android.entities.notificationcenter.NotificationVO
import kotlinx.datetime.Instant

data class NotificationsDTO(
    val nextPageCursor: String?,
    val objects: List<Notification>?
) {
    data class Notification(
        val id: String?,
        val createdAt: String?,
        val pageV2: String?,
        val title: String?,
        val body: String?,
        val isRead: Boolean?,
        val groupColor: String?,
        val groupName: String?
    )

    /**
     * Entries whose createdAt is missing or not a whole number are dropped, and a null list
     * becomes empty; for example "1700000000123456789" ns becomes 1700000000123 ms, with the
     * remainder cut off.
     */
    fun toVO() = NotificationListVO(
        objects?.mapNotNull { notification ->
            val createdAt = notification.createdAt?.toLongOrNull() ?: return@mapNotNull null
            // createdAt is in nanoseconds
            val instant = Instant.fromEpochMilliseconds(createdAt / 1_000_000)

            /**
             * Missing strings become empty and a missing isRead becomes false; the raw nanosecond
             * value is passed on beside the millisecond instant.
             */
            NotificationVO(
                notification.id.orEmpty(),
                instant,
                notification.pageV2.orEmpty(),
                notification.title.orEmpty(),
                notification.body.orEmpty(),
                notification.isRead ?: false,
                createdAt,
                notification.groupColor.orEmpty(),
                notification.groupName.orEmpty()
            )
        } ?: emptyList(),
        nextPageCursor
    )
}
