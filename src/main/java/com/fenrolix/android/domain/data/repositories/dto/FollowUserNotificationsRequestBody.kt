/*
 * Request body listing notification types with their enabled flags.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class FollowUserNotificationsRequestBody(val notifications: List<FollowUserNotification>) {
    data class FollowUserNotification(
        val notificationType: String,
        val enabled: Boolean,
    )
}
