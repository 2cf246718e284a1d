/*
 * Raw point balance and update time, both nullable strings parsed by toVO.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class UserPointDTO(
    val points: String?,
    val updatedAt: String?
)
