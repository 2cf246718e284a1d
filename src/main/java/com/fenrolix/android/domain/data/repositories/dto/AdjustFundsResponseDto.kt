/*
 * Holds a single nullable timestamp string, the only field of this response.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AdjustFundsResponseDto(
    val timestamp: String?,
)
