/*
 * Response shape for a GET that returns a list of notification records.
 */
package com.fenrolix.android.entities

class Notifications {
    class Get {
        data class OutputDto(
            val notifications: List<OutputNotificationsDto>,
        )

        /**
         * Each record's createdAt, category and type are plain Strings, and isRead is a required
         * Boolean.
         */
        data class OutputNotificationsDto(
            val id: String,
            val notificationCategory: String,
            val notificationType: String,
            val createdAt: String,
            val isRead: Boolean,
            val message: String,
        )
    }
}
