/*
 * Wrapper whose lossProtection, when null, makes toVO return LossProtectionVO.empty.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class UserLossProtectionResponseDto(
    val lossProtection: UserLossProtectionDto?,
)
