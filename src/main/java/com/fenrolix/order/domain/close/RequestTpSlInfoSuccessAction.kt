/*
 * A CloseAction that bundles three cold Flows of swap, position and pending-order data with
 * instrument details, chart state and the starting trigger price.
 */
package com.fenrolix.order.domain.close

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.position.PositionVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.Flow

/**
 * Each Flow has a matching initial field of the same type, so a value exists without collecting
 * the stream; the trigger price is held twice, as a PrexNumber and as input text.
 */
data class RequestTpSlInfoSuccessAction(
    val pSwapDetailFlow: Flow<PSwapVO>,
    val positionFlow: Flow<PositionVO>,
    val pendingOrderMapFlow: Flow<PrexMutableMap<String, PendingOrderVO>>,
    val initialPSwapVO: PSwapVO,
    val initialPositionVO: PositionVO,
    val instrumentVO: InstrumentVO,
    val isChartOpened: Boolean,
    val chartWebUrl: String,
    val initTriggerPrice: PrexNumber,
    val initTriggerPriceInput: String,
    val initialPendingOrderVO: PendingOrderVO,
) : CloseAction()
