/*
 * Close action bundling a position mode, the list of positions to close and an order attribution
 * type into one request for closing all of them.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.close.ClosePositionItemVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.tradeMode.PositionModeVO

internal data class AllPositionCloseRequestAction(
    val positionModeVO: PositionModeVO,
    val positions: List<ClosePositionItemVO>,
    val orderAttributionType: OrderAttributionType,
) : CloseAction()
