/*
 * Groups mission items under a season sequence number and a spark count.
 */
package com.fenrolix.android.entities.challenge

data class MissionsSeasonVO(
    val seq: Int,
    val sparks: Int,
    val items: List<MissionItemVO>
)
