/*
 * Bundles the fields of a close request: string request id and timestamp, a PrexNumber price, an
 * order side and attribution type.
 */
package com.fenrolix.android.entities.close

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.kotlinUtils.number.PrexNumber

data class PositionCloseRequestVO(
    val requestId: String,
    val timestamp: String,
    val price: PrexNumber,
    val side: OrderSide,
    val orderAttributionType: OrderAttributionType,
)
