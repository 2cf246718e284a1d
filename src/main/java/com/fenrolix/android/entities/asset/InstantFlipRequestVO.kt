/*
 * Immutable value for one instant flip request: an ID, a timestamp held as text, an order side, a
 * price and an attribution type.
 */
package com.fenrolix.android.entities.asset

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class InstantFlipRequestVO(
    val requestId: String,
    val timestamp: String,
    val side: OrderSide,
    val price: PrexNumber,
    val orderAttributionType: OrderAttributionType,
)
