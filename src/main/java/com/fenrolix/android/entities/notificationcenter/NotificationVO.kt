/*
 * Single notification record whose createdNanoSeconds field, not createdAt, drives the list
 * ordering below.
 */
package com.fenrolix.android.entities.notificationcenter

import kotlinx.datetime.Instant

data class NotificationVO(
    val uuid: String,
    val createdAt: Instant,
    val routePages: String,
    val title: String,
    val content: String,
    val isRead: Boolean,
    val createdNanoSeconds: Long,
    val groupColor: String,
    val groupName: String
){
    companion object {
        // Same uuid counts as equal; otherwise newest first
        val comparator = Comparator<NotificationVO> { o1, o2 ->
            if (o1.uuid == o2.uuid) return@Comparator 0
            // Descending order, for example o1 at 100 and o2 at 200 give a positive result, so o2
            // sorts first.
            return@Comparator o2.createdNanoSeconds.compareTo(o1.createdNanoSeconds)
        }
    }
}
