/*
 * Loss-protection fields, both nullable, read by UserLossProtectionResponseDto.toVO.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class UserLossProtectionDto(
    val protectedUsdt: String?,
    val isEligible: Boolean?,
)
