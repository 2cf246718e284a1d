/*
 * Represents one user alert. from builds it from raw fields, turning a nanosecond count into an
 * Instant and a numeric code into a UserAlertsEvent, while empty gives a blank placeholder.
 */
package com.fenrolix.android.entities.userAlerts

import kotlinx.datetime.Instant

data class UserAlertsVO(
    val id: String,
    val timestamp: Instant,
    val event: UserAlertsEvent,
    val message: String,
    val landingPage: String,
    val visualImage: String,
    val actionLabelText: String
) {
    companion object {
        fun from(
            id: String,
            nanoseconds: Long,
            code: Int,
            message: String,
            landingPage: String,
            visualImage: String,
            actionLabelText: String
        ): UserAlertsVO {
            // Epoch zero plus the nanosecond count, so 1_500_000_000 gives 1.5 seconds after the
            // epoch.
            val timestamp = Instant.fromEpochSeconds(0, nanoseconds)
            // A code with no matching entry, such as 500, falls back to UNKNOWN instead of
            // throwing; if codes were duplicated, find would take the first.
            val event =
                UserAlertsEvent.entries.find { it.code == code } ?: UserAlertsEvent.UNKNOWN
            return UserAlertsVO(
                id,
                timestamp,
                event,
                message,
                landingPage,
                visualImage,
                actionLabelText
            )
        }

        fun empty(): UserAlertsVO {
            // The epoch-start time and the UNKNOWN event mark this value as the placeholder.
            val timestamp = Instant.fromEpochMilliseconds(0)
            val event = UserAlertsEvent.UNKNOWN
            return UserAlertsVO(
                id = "",
                timestamp = timestamp,
                event = event,
                message = "",
                landingPage = "",
                visualImage = "",
                actionLabelText = ""
            )
        }
    }
}
