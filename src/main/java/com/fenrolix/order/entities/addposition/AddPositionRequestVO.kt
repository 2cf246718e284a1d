/*
 * Carries the fields of an add-to-position request; amount and qty are nullable because
 * toRequestVO sets exactly one of them, depending on the order type.
 */
package com.fenrolix.order.entities.addposition

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class AddPositionRequestVO(
    val requestId: String,
    val timestamp: String,
    val leverage: Int,
    val side: OrderSide,
    val price: PrexNumber,
    val amount: PrexNumber?,
    val qty: PrexNumber?,
    val orderAttributionType: OrderAttributionType
)
