/*
 * Ready state for the TpSl ratio flow, built in one step by TpSlRatioReducer from a success
 * response. Later, only chartWebUrl and priceType are replaced.
 */
package com.fenrolix.order.domain.tpsl.ratio

import com.fenrolix.android.entities.common.collections.PrexMutableMap
import com.fenrolix.android.entities.instrument.InstrumentVO
import com.fenrolix.android.entities.instrument.PSwapVO
import com.fenrolix.android.entities.order.PendingOrderVO
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.kotlinUtils.number.PrexNumber

import kotlinx.coroutines.flow.Flow

/**
 * initialPendingOrderVO and initialPSwapVO are values captured at response time. pSwapFlow and
 * pendingOrderMapFlow stay as flows that collectors read for later values, and pSwapFlow may emit
 * null.
 */
data class TpSlRatioReadyState(
    val symbol: String,

    val orderId: String?,
    val tpSlOrderId: String?,

    val tpSlPageCategory: TpSlPageCategory,
    val initPriceRatio: PrexNumber,
    val chartWebUrl: String,
    val priceType: PriceType,

    val pSwapFlow: Flow<PSwapVO?>,
    val pendingOrderMapFlow: Flow<PrexMutableMap<String, PendingOrderVO>>,

    val initialPendingOrderVO: PendingOrderVO,
    val initialPSwapVO: PSwapVO,
    val instrumentVO: InstrumentVO,

    val orderAttributionType: OrderAttributionType,
) : TpSlRatioState()
