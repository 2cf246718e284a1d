/*
 * Request body that sets one notification group's suppressed flag.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class NotificationGroupRequestDTO(
    val isSuppressed: Boolean,
)
