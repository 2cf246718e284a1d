/*
 * Wraps the result of a successful ratio-info request in one immutable TpSlRatioAction, so it can
 * be dispatched to the redux store as a single action carrying everything the screen first needs.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import kotlinx.coroutines.flow.Flow

/**
 * The initial PSwapVO and PendingOrderVO values give an immediate first state, while pSwapFlow and
 * pendingOrderMapFlow deliver later values of the same types.
 */
data class ResponseTpSlRatioInfoSuccessAction(
    val symbol: String,
    val orderId: String,
    val tpSlOrderId: String?,
    val tpSlPageCategory: TpSlPageCategory,
    val initPriceRatio: PrexNumber,
    val chartWebUrl: String,
    val instrumentVO: InstrumentVO,
    val initialPSwapVO: PSwapVO,
    val initialPendingOrderVO: PendingOrderVO,
    val pSwapFlow: Flow<PSwapVO>,
    val pendingOrderMapFlow: Flow<PrexMutableMap<String, PendingOrderVO>>,
    val orderAttributionType: OrderAttributionType,
) : TpSlRatioAction()
