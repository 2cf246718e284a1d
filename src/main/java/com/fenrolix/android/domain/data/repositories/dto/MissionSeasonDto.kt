/*
 * Nullable season record holding a sequence number, a sparks count and its missions.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class MissionSeasonDto(
    val seq: Int?,
    val sparks: Int?,
    val missions: List<MissionItemDto>?,
)
