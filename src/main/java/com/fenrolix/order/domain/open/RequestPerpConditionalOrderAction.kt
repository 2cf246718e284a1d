/*
 * Wraps a request for a perpetual conditional order as an OrderAction. It carries the order type,
 * symbol, display name, position mode and the request payload.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.OrderTypeDto
import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.order.entities.open.perp.PerpetualConditionalOrderRequestVO

data class RequestPerpConditionalOrderAction(
    val orderType: OrderTypeDto,
    val symbol: String,
    val displayShortName: String,
    val positionModeVO: PositionModeVO,
    val reqVO: PerpetualConditionalOrderRequestVO,
): OrderAction()
