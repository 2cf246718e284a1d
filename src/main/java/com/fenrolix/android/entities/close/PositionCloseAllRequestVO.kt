/*
 * Close-all payload: request id, timestamp, per-position items and order attribution type.
 */
package com.fenrolix.android.entities.close

import com.fenrolix.android.entities.order.attribution.OrderAttributionType

data class PositionCloseAllRequestVO(
    val requestId: String,
    val timestamp: String,
    val positions: List<ClosePositionItemVO>,
    val orderAttributionType: OrderAttributionType,
)
