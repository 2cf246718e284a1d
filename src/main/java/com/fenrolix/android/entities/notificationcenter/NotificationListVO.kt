/*
 * One fetched page of notifications with a nullable cursor for the next page.
 */
package com.fenrolix.android.entities.notificationcenter

data class NotificationListVO(
    val notificationList: List<NotificationVO>,
    val nextPageCursor: String?
)
