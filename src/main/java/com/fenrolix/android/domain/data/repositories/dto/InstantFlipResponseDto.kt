/*
 * Instant flip result with a required position, plus an optional timestamp and the closed
 * position's Pnl and id.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.domain.data.models.rest.OrderPositionV2Dto

data class InstantFlipResponseDto(
    val position: OrderPositionV2Dto,
    val timestamp: String?,
    val closePositionPnl: String?,
    val closePositionId: String?
)
