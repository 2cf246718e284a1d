/*
 * State recording a failed cancel: its requestId, an optional error type and the message text.
 */
package com.fenrolix.order.domain.pending

import com.fenrolix.android.entities.common.error.OrderV2ErrorType

data class OrderCancelFailedState(
    val requestId: String,
    val type: OrderV2ErrorType?,
    val errorCodeMsg: String,
) : PendingOrderState()
