/*
 * Converts a spot conditional order value object into its request DTO, turning the side, the
 * numbers and the attribution type into strings.
 */
package com.fenrolix.order.domain.open.data.dto

import com.fenrolix.android.entities.toSpotName
import com.fenrolix.android.entities.order.attribution.toAttributionString
import com.fenrolix.order.entities.open.spot.SpotConditionalOrderRequestVO

/**
 * Always produces exactly one trigger order, built from the source's single price and direction;
 * amount and qty stay null when the source has none.
 */
internal fun SpotConditionalOrderRequestVO.toDto(): ConditionalSpotOrderRequestDto {
    return ConditionalSpotOrderRequestDto(
        requestId = requestId,
        timestamp = timestamp,
        side = side.toSpotName(),
        // Numbers are sent without grouping separators
        amount = amount?.toString(useComma = false),
        qty = qty?.toString(useComma = false),
        orders = listOf(
            ConditionalSpotOrderRequestDto.Order(
                triggerPrice = price.toString(useComma = false),
                triggerDirection = direction.value,
            )
        ),
        attribution = orderAttributionType.toAttributionString()
    )
}
