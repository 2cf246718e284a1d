/*
 * State reached once boost info loads, holding the position as a flow of values plus the
 * instrument, chart URL and order attribution type.
 */
package com.fenrolix.android.domain.domain.profitBoostBuy

import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.position.PositionVO
import kotlinx.coroutines.flow.Flow

data class ProfitBoostBuyInfoLoadedState(
    val positionFlow: Flow<PositionVO>,
    val instrument: InstrumentVO,
    val chartUrl: String,
    val orderAttributionType: OrderAttributionType
): ProfitBoostBuyState()
