/*
 * Turns a nullable launch pool payload into a LaunchPoolResponseVO. Missing fields get non-null
 * defaults, and each pool item is converted by its own toVO.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.addStake.LaunchPoolResponseVO
import com.fenrolix.android.kotlinUtils.number.toPrexNumber

data class LaunchPoolDto(
    val banners: List<String>?,
    val earnProgramApr: String?,
    val isAbuser: Boolean?,
    val pools: List<LaunchPoolItemDTO>?
) {
    /**
     * Null banners and pools become empty lists, and a null isAbuser becomes false. earnProgramApr
     * is handed to toPrexNumber without a null check.
     */
    fun toVO(): LaunchPoolResponseVO =
        LaunchPoolResponseVO(
            earnProgramApr = earnProgramApr.toPrexNumber(),
            banners = banners ?: listOf(),
            isAbuser = isAbuser ?: false,
            pools = pools?.map { it.toVO() } ?: listOf()
        )
}
