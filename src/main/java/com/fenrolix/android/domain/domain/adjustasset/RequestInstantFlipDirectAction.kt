package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.entities.asset.InstantFlipRequestVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.tradeMode.PositionModeVO

/**
 * Request instant flip directly
 */
internal data class RequestInstantFlipDirectAction(
    val positionId: String,
    val symbol: String,
    val slot: Int,
    val req: InstantFlipRequestVO,
    val positionModeVO: PositionModeVO,
    val orderAttributionType: OrderAttributionType,
): InstantFlipAction()
