/*
 * Action carrying the result of a profit boost info request: the position, its instrument, a chart
 * URL string and the attribution type.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO
import kotlinx.coroutines.flow.Flow

data class RequestProfitBoostInfoSuccessAction(
    val positionFlow: Flow<PositionVO>,
    val instrument: InstrumentVO,
    val chartUrl: String,
    val orderAttributionType: OrderAttributionType
): ProfitBoostBuyAction()
