/*
 * Wraps an unread notification count; toInt reads a null count as 0.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class UnreadNotificationCountResponseDto(
    val count: Int?
) {
    fun toInt(): Int {
        return count?.toInt() ?: 0
    }
}
