/*
 * Nullable mission progress record pairing a mission id with its completion time string.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class MissionProgressItemDto(
    val id: Int?,
    val completedAt: String?,
)
