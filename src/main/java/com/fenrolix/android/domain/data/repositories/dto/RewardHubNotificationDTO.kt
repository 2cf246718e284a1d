/*
 * Holds the notification text from a response, which may be null.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class RewardHubNotificationDTO(
    val text: String?
)
