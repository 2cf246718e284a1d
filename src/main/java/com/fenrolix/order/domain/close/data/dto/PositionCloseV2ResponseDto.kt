/*
 * Wraps one close position result in a single position property.
 */
package com.fenrolix.order.domain.close.data.dto

data class PositionCloseV2ResponseDto(
    val position: ClosePositionV2Dto
)
