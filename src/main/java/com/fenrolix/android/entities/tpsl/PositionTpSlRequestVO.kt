/*
 * Holds the fields of one take-profit or stop-loss request on a position: request id, timestamp,
 * slot, order side, trigger price with its direction, and attribution type.
 */
package com.fenrolix.android.entities.tpsl

import com.fenrolix.android.entities.ConditionalOrderTriggerDirection
import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class PositionTpSlRequestVO(
    val requestId: String,
    val timestamp: String,
    val slot: Int,
    val side: OrderSide,
    val triggerPrice: PrexNumber,
    val triggerDirection: ConditionalOrderTriggerDirection,
    val orderAttributionType: OrderAttributionType
)
