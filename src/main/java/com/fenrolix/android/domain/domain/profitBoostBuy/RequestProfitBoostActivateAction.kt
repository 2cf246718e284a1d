/*
 * Action that asks for a profit boost activation on a given position, tagged with its order
 * attribution type.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO

data class RequestProfitBoostActivateAction(
    val position: PositionVO,
    val orderAttributionType: OrderAttributionType
): ProfitBoostBuyAction()
