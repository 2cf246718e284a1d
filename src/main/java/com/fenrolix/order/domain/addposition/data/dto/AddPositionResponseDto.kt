/*
 * Wraps one add-position result together with an optional timestamp string.
 */
package com.fenrolix.order.domain.addposition.data.dto

data class AddPositionResponseDto(
    val position: AddPositionResultDto,
    val timestamp: String?,
)
