/*
 * Holds one perpetual market order as built from the controller, with the timestamp already a
 * string.
 */
package com.fenrolix.order.entities.open.perp

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

/**
 * The builders set either amount or qty, leaving the other null.
 */
data class PerpetualMarketOrderRequestVO(
    val requestId: String,
    val timestamp: String,
    val leverage: Int?,
    val side: OrderSide,
    val price: PrexNumber,
    val amount: PrexNumber?,
    val qty: PrexNumber?,
    val autoSlPriceRatio: PrexNumber?,
    val reduceOnly: Boolean,
    val orderAttributionType: OrderAttributionType,
)
