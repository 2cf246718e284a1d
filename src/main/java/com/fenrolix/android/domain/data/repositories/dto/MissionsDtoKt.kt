/*
 * Converts the nullable mission DTOs into non-null value objects, putting a fixed default in place
 * of each missing field. Conversion runs top-down: MissionsDto.toVO maps every season, each season
 * maps its missions, and each mission maps its description. Progress takes a separate path, from
 * MissionsProgressDto through each MissionProgressItemDto. A missing list becomes an empty list,
 * so callers never receive a null collection.
 */
@file:JvmName("MissionsDtoKt")

package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.challenge.MissionItemVO
import com.fenrolix.android.entities.challenge.MissionsProgressItemVO
import com.fenrolix.android.entities.challenge.MissionsProgressVO
import com.fenrolix.android.entities.challenge.MissionsSeasonVO
import com.fenrolix.android.entities.challenge.MissionsVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import kotlinx.datetime.Instant

internal fun MissionsDto.toVO(): MissionsVO = MissionsVO(
    missions = this.seasons?.map { seasonDto ->
        seasonDto.toVO()
    } ?: emptyList()
)

fun MissionSeasonDto.toVO(): MissionsSeasonVO = MissionsSeasonVO(
    seq = this.seq ?: -1,
    sparks = this.sparks ?: 0,
    items = this.missions?.map {
        it.toVO()
    } ?: emptyList(),
)

fun MissionItemDto.toVO(): MissionItemVO = MissionItemVO(
    id = this.id ?: -1,
    title = this.title ?: "",
    icon = this.icon ?: "",
    description = this.description?.toVO() ?: MissionItemVO.DescriptionVO("", "", ""),
)

fun MissionItemDto.DescriptionDto.toVO(): MissionItemVO.DescriptionVO =
    MissionItemVO.DescriptionVO(
        this.image ?: "",
        this.content ?: "",
        this.locator ?: ""
    )

internal fun MissionsProgressDto.toVO(): MissionsProgressVO =
    MissionsProgressVO(
        missions = this.missions?.map {
            it.toVO()
        } ?: emptyList()
    )

fun MissionProgressItemDto.toVO(): MissionsProgressItemVO =
    MissionsProgressItemVO(
        id = this.id ?: -1,
        completedAt = this.completedAt?.toInstantFromNano() ?: Instant.DISTANT_FUTURE,
    )
