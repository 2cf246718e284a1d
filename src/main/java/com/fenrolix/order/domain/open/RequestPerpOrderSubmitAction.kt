/*
 * Wraps a perpetual market order submission as an OrderAction, with the user id, symbol, position
 * mode and market-order request payload.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.tradeMode.PositionModeVO
import com.fenrolix.order.entities.open.perp.PerpetualMarketOrderRequestVO

data class RequestPerpOrderSubmitAction(
    val userId: Long,
    val symbol: String,
    val positionModeVO: PositionModeVO,
    val reqVO: PerpetualMarketOrderRequestVO,
): OrderAction()
