/*
 * OrderAction that pairs a spot order submit request DTO with a holding; both are non-null and
 * compared structurally.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.holding.HoldingVO
import com.fenrolix.order.domain.open.data.dto.SpotOrderSubmitRequestDto

data class RequestMarketSpotOrderSubmitSuccessAction(
    val req: SpotOrderSubmitRequestDto,
    val holding: HoldingVO,
): OrderAction()
