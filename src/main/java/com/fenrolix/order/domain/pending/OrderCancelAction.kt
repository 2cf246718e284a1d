/*
 * Action holding the orderId, symbol and request DTO for cancelling one pending order.
 */
package com.fenrolix.order.domain.pending

import com.fenrolix.order.domain.open.data.dto.OrderCancelRequestDto

data class OrderCancelAction(
    val orderId: String,
    val symbol: String,
    val req: OrderCancelRequestDto,
) : PendingOrderAction()
