/*
 * Nullable root holding the season list that MissionsDto.toVO converts.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class MissionsDto(
    val seasons: List<MissionSeasonDto>?
)
