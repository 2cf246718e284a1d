/*
 * Action reporting a failed submission with request id, side and optional error type.
 */
package com.fenrolix.order.domain.open

import com.fenrolix.android.entities.OrderSide
import com.fenrolix.android.entities.common.error.OrderV2ErrorType

data class OrderSubmitV2FailedAction(
    val requestId: String,
    val type: OrderV2ErrorType?,
    val side: OrderSide,
    val errorCodeMsg: String = type?.name ?: "",
    val httpErrorCode: Int? = null,
) : OrderAction()
