/*
 * Groups per-position close results with an optional timestamp; toVO drops the timestamp.
 */
package com.fenrolix.android.domain.data.repositories.dto

data class AllPositionCloseResponseDto(
    val positions: List<AllPositionCloseResponseItemDto>,
    val timestamp: String?,
)
