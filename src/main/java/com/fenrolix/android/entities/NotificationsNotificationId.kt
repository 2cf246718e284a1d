/*
 * Request body for a PUT that carries only a required isRead flag.
 */
package com.fenrolix.android.entities

class NotificationsNotificationId {
    class Put {
        data class InputDto(
            val isRead: Boolean,
        )
    }
}
