package com.fenrolix.android.domain.data.repositories.dto

/**
 * A null missions list becomes an empty list in toVO().
 */
data class MissionsProgressDto(
    val missions: List<MissionProgressItemDto>?,
)
