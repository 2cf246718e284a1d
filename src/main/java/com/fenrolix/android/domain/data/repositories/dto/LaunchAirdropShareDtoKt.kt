/*
 * Turns a LaunchAirdropShareDto into a LaunchAirdropShareVO, replacing each null value it passes
 * with an empty string.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.challenge.LaunchAirdropShareVO

/** DTO → VO 변환 */
fun LaunchAirdropShareDto.toVO(): LaunchAirdropShareVO {
    // The arguments are passed by position, so their order must match the order of the
    // LaunchAirdropShareVO constructor's parameters.
    return LaunchAirdropShareVO(
        title1 ?: "",
        title2 ?: "",
        title2 ?: "",
        body1 ?: "",
    )
}
