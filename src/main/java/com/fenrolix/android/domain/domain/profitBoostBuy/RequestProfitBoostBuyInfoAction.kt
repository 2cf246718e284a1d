/*
 * Action asking for profit boost purchase info, naming the position only by its id and symbol.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

import com.fenrolix.android.entities.order.attribution.OrderAttributionType

data class RequestProfitBoostBuyInfoAction(
    val positionId: String,
    val symbol: String,
    val orderAttributionType: OrderAttributionType,
): ProfitBoostBuyAction()
